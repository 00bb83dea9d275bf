/*
 * Sets the injectable fields of a FoodMainFragment from five javax.inject providers, as Dagger's
 * MembersInjector for that fragment. injectMembers fills the view model first, then the network
 * connection, geocoder, layout manager and food database manager. The static inject methods each
 * set one field from a provider the caller passes in. Beyond the providers no state is kept, and
 * each get() returns whatever the binding's scope gives, a shared or a fresh instance.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FoodMainFragment: the view model, then its own fields.
 */
public final class FoodMainFragment_MembersInjector implements MembersInjector<FoodMainFragment> {
  /**
   * Supplies the view model field, which injectMembers sets before the fragment's own fields.
   */
  private final Provider<FoodMainViewModel> viewModelProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  /**
   * Only stores the providers; none is asked for an instance until injectMembers or a static
   * inject method runs.
   */
  public FoodMainFragment_MembersInjector(
      Provider<FoodMainViewModel> viewModelProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.geocoderProvider = geocoderProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  /**
   * Takes the same argument order as the constructor; the provider types all differ, so passing
   * two of them in the wrong order fails to compile.
   */
  public static MembersInjector<FoodMainFragment> create(
      Provider<FoodMainViewModel> viewModelProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new FoodMainFragment_MembersInjector(viewModelProvider, networkConnectionProvider, geocoderProvider, layoutManagerProvider, foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(FoodMainFragment instance) {
    // Fails on null before any provider is asked, so no provider runs and no half-filled fragment
    // results.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    instance.networkConnection = networkConnectionProvider.get();
    instance.geocoder = geocoderProvider.get();
    instance.layoutManager = layoutManagerProvider.get();
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }

  /**
   * Sets just the network connection with one get() call; there is no null check here, so a null
   * instance throws at the assignment after get() has run.
   */
  public static void injectNetworkConnection(FoodMainFragment instance, Provider<NetworkConnection> networkConnectionProvider) {
    instance.networkConnection = networkConnectionProvider.get();
  }

  public static void injectGeocoder(FoodMainFragment instance, Provider<Geocoder> geocoderProvider) {
    instance.geocoder = geocoderProvider.get();
  }

  public static void injectLayoutManager(FoodMainFragment instance, Provider<LinearLayoutManager> layoutManagerProvider) {
    instance.layoutManager = layoutManagerProvider.get();
  }

  public static void injectFoodDataBaseManager(FoodMainFragment instance, Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }
}
