/*
 * Injects a FoodMainActivity from seven Providers. The first three fill base-class fields (view
 * model, activity, session manager), and the last four fill the activity's own @Inject fields.
 * injectMembers sets all of them in one pass, each from a single Provider.get call. The static
 * injectX methods each set one own field on their own. No value is cached, so two injections of
 * different activities may receive different objects, depending on each Provider's binding.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.app.Activity;
import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FoodMainActivity: the base fields (view model, activity, session manager), then its own.
 */
public final class FoodMainActivity_MembersInjector implements MembersInjector<FoodMainActivity> {
  /**
   * The base-class Providers come first, in the same order as CartActivity_MembersInjector, so the
   * base part of injection reads the same in both.
   */
  private final Provider<FoodMainViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  /**
   * Parameter order must match create and the field assignments; the references are stored
   * unchecked.
   */
  public FoodMainActivity_MembersInjector(
      Provider<FoodMainViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.geocoderProvider = geocoderProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<FoodMainActivity> create(
      Provider<FoodMainViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new FoodMainActivity_MembersInjector(viewModelProvider, activityProvider, sessionManagerProvider, networkConnectionProvider, geocoderProvider, layoutManagerProvider, foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(FoodMainActivity instance) {
    // Fails before any Provider is called, so a null target leaves no Provider consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are set first, then the subclass's own, each with one get call. For example,
    // Geocoder comes from geocoderProvider, which itself calls the module's provideGeocoder when
    // backed by that factory.
    instance.viewModel = viewModelProvider.get();
    // The activity field is set through the base class's static helper, since it belongs to the
    // parent.
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    instance.sessionManager = sessionManagerProvider.get();
    instance.networkConnection = networkConnectionProvider.get();
    instance.geocoder = geocoderProvider.get();
    instance.layoutManager = layoutManagerProvider.get();
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }

  /**
   * Sets only this field from a fresh get; it has no null check, so a null instance throws
   * NullPointerException at the assignment.
   */
  public static void injectNetworkConnection(FoodMainActivity instance, Provider<NetworkConnection> networkConnectionProvider) {
    instance.networkConnection = networkConnectionProvider.get();
  }

  /**
   * Same pattern as above, for the Geocoder field alone.
   */
  public static void injectGeocoder(FoodMainActivity instance, Provider<Geocoder> geocoderProvider) {
    instance.geocoder = geocoderProvider.get();
  }

  /**
   * Same pattern, for the layout manager field; each call gets a new value from its Provider.
   */
  public static void injectLayoutManager(FoodMainActivity instance, Provider<LinearLayoutManager> layoutManagerProvider) {
    instance.layoutManager = layoutManagerProvider.get();
  }

  /**
   * Same pattern, for the database manager field.
   */
  public static void injectFoodDataBaseManager(FoodMainActivity instance, Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }
}
