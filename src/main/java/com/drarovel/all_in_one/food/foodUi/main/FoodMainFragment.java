/*
 * Declares the abstract food home fragment with the same four @Inject fields as FoodMainActivity:
 * a connection, a Geocoder, a layout manager and the database manager. They are filled through
 * FoodFragmentComponent.inject rather than the activity component.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.food.di.components.FoodFragmentComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseFragment;

import javax.inject.Inject;

/**
 * The food home's fragment, known only to the Dagger graph so far: its injected members and no
 * screen.
 */
public abstract class FoodMainFragment extends FoodBaseFragment<FoodMainViewModel> {

    @Inject
    NetworkConnection networkConnection;

    @Inject
    Geocoder geocoder;

    @Inject
    LinearLayoutManager layoutManager;

    @Inject
    FoodDataBaseManager foodDataBaseManager;

    @Override
    protected void getDependancies(FoodFragmentComponent foodFragmentComponent) {
        // Uses the fragment component, so these fields come from its bindings, which may differ
        // from the activity's.
        foodFragmentComponent.inject(this);
    }
}
