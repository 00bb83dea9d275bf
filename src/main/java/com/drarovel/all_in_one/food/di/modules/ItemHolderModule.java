package com.drarovel.all_in_one.food.di.modules;

/**
 * Module of ItemHolderComponent. It provides nothing: the holders take only application objects.
 */
@dagger.Module
public class ItemHolderModule {
}
