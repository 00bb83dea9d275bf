package com.drarovel.all_in_one.food.foodUi.searchResto;

import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;

/**
 * The restaurant search, known only to the Dagger graph so far: its injected members and no
 * screen.
 */
public abstract class SearchRestoActivity extends FoodBaseActivity<SearchRestoViewModel> {

    @Override
    protected void getDependancies(ActivityComponent activityComponent) {
        activityComponent.injection(this);
    }
}
