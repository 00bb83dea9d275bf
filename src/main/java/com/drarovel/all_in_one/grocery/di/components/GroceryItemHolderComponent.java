/*
 * A Dagger contract with two injection overloads, one per product view holder type, drawing on
 * ApplicationComponent and GroceryItemModule; DaggerGroceryItemHolderComponent implements it, and
 * both overloads fill the same FoodDataBaseManager dependency.
 */
package com.drarovel.all_in_one.grocery.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryItemModule;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductItemView;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductView;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = GroceryItemModule.class)
public interface GroceryItemHolderComponent {

    void injection(ProductItemView.ItemViewHolder itemViewHolder);

    void injection(ProductView.ItemViewHolder itemViewHolder);
}
