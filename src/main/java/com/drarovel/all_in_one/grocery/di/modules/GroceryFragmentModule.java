/*
 * Builds Dagger objects that need the fragment given to the constructor: a list layout manager
 * from its context, a geocoder in the device locale, a fused location client from its activity,
 * and the main view model. No provider here is scoped, so each request runs its method again.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import android.location.Geocoder;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

/**
 * Supplies objects tied to one grocery fragment; the view model is kept in that fragment's
 * ViewModelStore.
 */
@dagger.Module
public class GroceryFragmentModule {

    /**
     * Every provider reads this, so the module works only while the fragment is attached;
     * ViewModelProviders.of and requireActivity both throw on a detached fragment.
     */
    Fragment fragment;

    public GroceryFragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public LinearLayoutManager provideLinearLayoutManager() {
        return new LinearLayoutManager(fragment.getContext());
    }

    @Provides
    public Geocoder provideGeocoder() {
        return new Geocoder(fragment.getActivity(), Locale.getDefault());
    }

    @Provides
    public FusedLocationProviderClient provideFusedLocationProviderClient() {
        // requireActivity throws IllegalStateException when there is no activity, where
        // getActivity in the geocoder provider would pass null on instead.
        return LocationServices.getFusedLocationProviderClient(fragment.requireActivity());
    }

    @Provides
    @SuppressWarnings("unchecked")
    public GroceryMainViewModel provideGroceryMainViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                            GroceryNetworkService groceryNetworkService, SessionManager sessionManager) {
        // The factory runs only when the fragment's store holds no GroceryMainViewModel yet. Later
        // calls return the stored instance, and the four arguments just resolved go unused. The
        // cast is unchecked because create ignores modelClass, which holds since get always asks
        // for GroceryMainViewModel.
        return ViewModelProviders.of(fragment, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new GroceryMainViewModel(compositeDisposable, networkConnection, groceryNetworkService, sessionManager);
            }
        }).get(GroceryMainViewModel.class);
    }
}
