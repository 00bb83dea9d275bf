/*
 * Fills the dependency fields of a HomeFragmentGrocery from seven javax.inject Providers held by
 * one injector object. The constructor and the static create factory only store the providers.
 * Nothing is resolved until injectMembers runs: it calls get() on each provider and writes each
 * result straight into a fragment field. The static inject helpers each set a single field from a
 * provider passed in, so a caller can fill one field without building an injector.
 */
package com.drarovel.all_in_one.grocery;

import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentGrocery_MembersInjector implements MembersInjector<HomeFragmentGrocery> {
  /**
   * Providers are kept unresolved, so one injector can serve many fragments, with get() deferred
   * until each injectMembers call.
   */
  private final Provider<GroceryMainViewModel> viewModelProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Stores the providers as given; a null provider is not detected here and only fails later, when
   * injectMembers calls get() on it.
   */
  public HomeFragmentGrocery_MembersInjector(
      Provider<GroceryMainViewModel> viewModelProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.geocoderProvider = geocoderProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Builds the same object as the constructor but returns it as the MembersInjector interface
   * type.
   */
  public static MembersInjector<HomeFragmentGrocery> create(
      Provider<GroceryMainViewModel> viewModelProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new HomeFragmentGrocery_MembersInjector(
        viewModelProvider,
        networkConnectionProvider,
        geocoderProvider,
        layoutManagerProvider,
        foodDataBaseManagerProvider,
        fusedLocationProviderClientProvider,
        sessionManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragmentGrocery instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs on every call, so injecting the same fragment twice asks all seven providers
    // again and overwrites every field. The fields are assigned directly, so they cannot be
    // private in HomeFragmentGrocery.
    instance.viewModel = viewModelProvider.get();
    instance.networkConnection = networkConnectionProvider.get();
    instance.geocoder = geocoderProvider.get();
    instance.layoutManager = layoutManagerProvider.get();
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
    instance.fusedLocationProviderClient = fusedLocationProviderClientProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  /**
   * Static helpers exist for five of the seven fields; viewModel and sessionManager are set only
   * through injectMembers. The helpers have no null check, so a null instance ends in a plain
   * NullPointerException.
   */
  public static void injectNetworkConnection(
      HomeFragmentGrocery instance, Provider<NetworkConnection> networkConnectionProvider) {
    instance.networkConnection = networkConnectionProvider.get();
  }

  public static void injectGeocoder(
      HomeFragmentGrocery instance, Provider<Geocoder> geocoderProvider) {
    instance.geocoder = geocoderProvider.get();
  }

  public static void injectLayoutManager(
      HomeFragmentGrocery instance, Provider<LinearLayoutManager> layoutManagerProvider) {
    instance.layoutManager = layoutManagerProvider.get();
  }

  public static void injectFoodDataBaseManager(
      HomeFragmentGrocery instance, Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }

  public static void injectFusedLocationProviderClient(
      HomeFragmentGrocery instance,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    instance.fusedLocationProviderClient = fusedLocationProviderClientProvider.get();
  }
}
