/*
 * Base for food-section fragments that builds a FoodFragmentComponent from the application's
 * shared component and a FoodFragmentModule bound to this fragment. It then lets the subclass
 * inject itself from that component.
 */
package com.drarovel.all_in_one.food.foodUi.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.BaseFragment;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.food.di.components.DaggerFoodFragmentComponent;
import com.drarovel.all_in_one.food.di.components.FoodFragmentComponent;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule;

public abstract class FoodBaseFragment<T extends BaseViewModel> extends BaseFragment<T>{

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate so fields are set before base class setup, and the
        // component is built anew on each onCreate call.
        getDependancies(getFragamntComponent());
        super.onCreate(savedInstanceState);
    }
    private FoodFragmentComponent getFragamntComponent(){
        return DaggerFoodFragmentComponent.builder()
                .applicationComponent(((MyApplication)getActivity().getApplicationContext()).applicationComponent)
                .foodFragmentModule(new FoodFragmentModule(this))
                .build();
    }
    protected abstract void getDependancies(FoodFragmentComponent foodFragmentComponent);
}
