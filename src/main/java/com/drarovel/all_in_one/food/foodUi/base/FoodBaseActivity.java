/*
 * Base for food-section activities that builds an activity-level dependency component. It combines
 * the application's shared component with an ActivityModule wrapping this activity, then hands the
 * component to the subclass so it can inject itself.
 */
package com.drarovel.all_in_one.food.foodUi.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.BaseActivity;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.di.components.DaggerActivityComponent;
import com.drarovel.all_in_one.food.di.modules.ActivityModule;

public abstract class FoodBaseActivity<T extends BaseViewModel> extends BaseActivity<T> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so injected fields are set before any base class code in
        // onCreate runs.
        getDependancies(getActivityComponent());
        super.onCreate(savedInstanceState);
    }
    private ActivityComponent getActivityComponent(){

        return DaggerActivityComponent.builder().applicationComponent(((MyApplication)getApplication()).applicationComponent)
                .activityModule(new ActivityModule(this))
                .build();

    }
    protected abstract void getDependancies(ActivityComponent activityComponent);
}
