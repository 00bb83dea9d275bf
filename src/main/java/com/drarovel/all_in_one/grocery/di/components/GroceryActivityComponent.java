/*
 * A Dagger contract whose one method injects ReciptActivity; its graph comes from
 * ApplicationComponent and GroceryActivityModule, and DaggerGroceryActivityComponent implements
 * it.
 */
package com.drarovel.all_in_one.grocery.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReciptActivity;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = GroceryActivityModule.class)
public interface GroceryActivityComponent {

    void injection(ReciptActivity reciptActivity);
}
