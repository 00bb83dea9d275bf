/*
 * Shows the grocery home list by joining an injected view model to a RecyclerView. getDependancies
 * lets GroceryFragmentComponent fill the @Inject fields. setupView attaches the injected layout
 * manager and a new adapter to rv_products, then asks the view model to load the home for the
 * segment and slug in the arguments. bindObserver pushes each rows list the view model publishes
 * into that same adapter, which is the state the two methods share.
 */
package com.drarovel.all_in_one.grocery;

import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.base.GroceryBaseFragment;
import com.drarovel.all_in_one.grocery.di.components.GroceryFragmentComponent;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;

import javax.inject.Inject;

/**
 * The grocery home (arguments segment_id and slug): rows of product cards that add to and remove
 * from the local cart of that slug.
 */
public class HomeFragmentGrocery extends GroceryBaseFragment<GroceryMainViewModel> implements RecyclerViewAdapter.OnItemClickListener {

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

    RecyclerViewAdapter recyclerViewAdapter;

    @Override
    protected void getDependancies(GroceryFragmentComponent component) {
        // The injector built by DaggerGroceryFragmentComponent also receives the
        // GroceryMainViewModel provider, so viewModel is supplied here along with the six fields
        // above.
        component.injection(this);
    }

    @Override
    protected int provideId() {
        return R.layout.fragment_home_grocery;
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        RecyclerView rv_products = view.findViewById(R.id.rv_products);
        // A LinearLayoutManager can be attached to only one RecyclerView, so the injected instance
        // serves this list alone.
        rv_products.setLayoutManager(layoutManager);
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_products.setAdapter(recyclerViewAdapter);
        // Needs an arguments bundle; a missing segment_id reads as 0 and a missing slug as null.
        viewModel.getGroceryHome(getArguments().getInt("segment_id"), getArguments().getString("slug"));
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        // Relies on recyclerViewAdapter having been set in setupView; with the fragment as
        // lifecycle owner, delivery stops once the fragment is destroyed.
        viewModel.items.observe(this, rows -> recyclerViewAdapter.swapItemsAndNotify(rows));
    }

    /** A card tapped: nothing beyond its add and remove buttons. */
    @Override
    public void onItemClick(@NonNull ListItemViewModel item) {
    }
}
