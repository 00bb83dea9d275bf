package com.drarovel.all_in_one.food.foodUi.order;

import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;

public abstract class FoodOrderHistoryDetails extends FoodBaseActivity<FoodOrderHistoryDetailsViewModel> {

    @Override
    protected void getDependancies(ActivityComponent activityComponent) {
        activityComponent.injection(this);
    }
}
