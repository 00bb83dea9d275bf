package com.drarovel.all_in_one.grocery;

import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.base.GroceryBaseFragment;
import com.drarovel.all_in_one.grocery.di.components.GroceryFragmentComponent;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;

import javax.inject.Inject;

public abstract class HomeFragmentGrocery extends GroceryBaseFragment<GroceryMainViewModel> {

    @Inject
    NetworkConnection networkConnection;

    @Inject
    Geocoder geocoder;

    @Inject
    LinearLayoutManager layoutManager;

    @Inject
    FoodDataBaseManager foodDataBaseManager;

    @Inject
    FusedLocationProviderClient fusedLocationProviderClient;

    @Inject
    SessionManager sessionManager;

    @Override
    protected void getDependancies(GroceryFragmentComponent component) {
        component.injection(this);
    }
}
