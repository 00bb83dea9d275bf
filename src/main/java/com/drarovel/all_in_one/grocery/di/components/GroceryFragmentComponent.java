/*
 * A Dagger contract whose one method injects HomeFragmentGrocery from ApplicationComponent and
 * GroceryFragmentModule; DaggerGroceryFragmentComponent implements it, and HomeFragmentGrocery
 * calls it from getDependancies.
 */
package com.drarovel.all_in_one.grocery.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.grocery.HomeFragmentGrocery;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = GroceryFragmentModule.class)
public interface GroceryFragmentComponent {

    void injection(HomeFragmentGrocery homeFragmentGrocery);
}
