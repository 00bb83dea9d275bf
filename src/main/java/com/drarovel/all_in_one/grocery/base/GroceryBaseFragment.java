/*
 * Fragment counterpart of the grocery activity base. It builds a GroceryFragmentComponent from the
 * application component and a GroceryFragmentModule wrapping this fragment. It then passes that
 * component to the subclass before BaseFragment's onCreate runs.
 */
package com.drarovel.all_in_one.grocery.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.BaseFragment;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.grocery.di.components.DaggerGroceryFragmentComponent;
import com.drarovel.all_in_one.grocery.di.components.GroceryFragmentComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule;

public abstract class GroceryBaseFragment<T extends BaseViewModel> extends BaseFragment<T> {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Dependencies are injected before super.onCreate, so they are in place for BaseFragment's
        // setup.
        getDependancies(getFragamntComponent());
        super.onCreate(savedInstanceState);
    }

    protected abstract void getDependancies(GroceryFragmentComponent component);


    private GroceryFragmentComponent getFragamntComponent() {
        // The fragment must be attached when this runs, because the application is reached through
        // getActivity(). The cast to MyApplication fails for any other Application class.
        return DaggerGroceryFragmentComponent.builder()
                .applicationComponent(((MyApplication) getActivity().getApplicationContext()).applicationComponent)
                .groceryFragmentModule(new GroceryFragmentModule(this)).build();
    }

}
