package com.drarovel.all_in_one.food.foodUi.product;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;

import javax.inject.Inject;

/**
 * A restaurant's menu, known only to the Dagger graph so far: its injected members and no screen.
 */
public abstract class FoodMainDescriptionActivity extends FoodBaseActivity<FoodMainDescriptionViewModel> {

    @Inject
    FoodDataBaseManager foodDataBaseManager;

    @Override
    protected void getDependancies(ActivityComponent activityComponent) {
        activityComponent.injection(this);
    }
}
