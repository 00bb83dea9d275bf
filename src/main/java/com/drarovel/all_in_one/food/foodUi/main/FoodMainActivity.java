/*
 * Declares the abstract food home activity with four @Inject fields: a network connection, a
 * Geocoder, a LinearLayoutManager and the food database manager. It gets them filled by calling
 * ActivityComponent.injection on itself. It defines no layout or view setup of its own.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;

import javax.inject.Inject;

/**
 * The food home, known only to the Dagger graph so far: its injected members and no screen.
 */
public abstract class FoodMainActivity extends FoodBaseActivity<FoodMainViewModel> {

    @Inject
    NetworkConnection networkConnection;

    @Inject
    Geocoder geocoder;

    @Inject
    LinearLayoutManager layoutManager;

    @Inject
    FoodDataBaseManager foodDataBaseManager;

    @Override
    protected void getDependancies(ActivityComponent activityComponent) {
        // Fills the fields above together with the base fields, as
        // FoodMainActivity_MembersInjector does.
        activityComponent.injection(this);
    }
}
