/*
 * Base for grocery activities that builds a GroceryActivityComponent from the application-wide
 * component plus a module wrapping this activity. The component is handed to the subclass for
 * injection, and a new component is built on every onCreate.
 */
package com.drarovel.all_in_one.grocery.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.BaseActivity;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.grocery.di.components.DaggerGroceryActivityComponent;
import com.drarovel.all_in_one.grocery.di.components.GroceryActivityComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule;

public abstract class GroceryBaseActivity<T extends BaseViewModel> extends BaseActivity<T> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are already set when BaseActivity's
        // onCreate code runs.
        getDependancies(getActivityComponent());
        super.onCreate(savedInstanceState);
    }

    /**
     * Receives the freshly built component; the subclass chooses what to inject from it.
     */
    protected abstract void getDependancies(GroceryActivityComponent component);

    protected GroceryActivityComponent getActivityComponent() {
        // Casting the Application to MyApplication throws ClassCastException if the app runs under
        // any other Application class.
        return DaggerGroceryActivityComponent.builder()
                .applicationComponent(((MyApplication) getApplication()).applicationComponent)
                .groceryActivityModule(new GroceryActivityModule(this)).build();
    }

}
