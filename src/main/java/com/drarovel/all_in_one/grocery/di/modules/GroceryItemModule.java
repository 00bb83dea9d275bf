package com.drarovel.all_in_one.grocery.di.modules;

import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;

/**
 * Module of GroceryItemHolderComponent, made for one product holder. It provides nothing: the
 * holders take only application objects.
 */
@dagger.Module
public class GroceryItemModule {

    ListItemViewHolder holder;

    public GroceryItemModule(ListItemViewHolder holder) {
        this.holder = holder;
    }
}
