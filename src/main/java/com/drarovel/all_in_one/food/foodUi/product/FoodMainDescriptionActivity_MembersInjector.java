/*
 * Sets the fields of a FoodMainDescriptionActivity, as Dagger's MembersInjector for it. It first
 * sets those from the base classes: the view model, the activity via
 * BaseActivity_MembersInjector.injectActivity, and the session manager. It then sets the
 * activity's own food database manager. The activity class is abstract, so the instance passed in
 * is always a concrete subclass. The static injectFoodDataBaseManager sets only that last field,
 * from a provider the caller hands over.
 */
package com.drarovel.all_in_one.food.foodUi.product;

import android.app.Activity;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FoodMainDescriptionActivity: the base fields, then the food database manager.
 */
public final class FoodMainDescriptionActivity_MembersInjector implements MembersInjector<FoodMainDescriptionActivity> {
  private final Provider<FoodMainDescriptionViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public FoodMainDescriptionActivity_MembersInjector(
      Provider<FoodMainDescriptionViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<FoodMainDescriptionActivity> create(
      Provider<FoodMainDescriptionViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new FoodMainDescriptionActivity_MembersInjector(viewModelProvider, activityProvider, sessionManagerProvider, foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(FoodMainDescriptionActivity instance) {
    // Null is refused before any provider is asked, so no field is left half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    // Hands the base injector the provider, not an instance.
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    instance.sessionManager = sessionManagerProvider.get();
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }

  /**
   * Fills only the food database manager; there is no null check, so a null instance throws at the
   * assignment after get() has run.
   */
  public static void injectFoodDataBaseManager(FoodMainDescriptionActivity instance, Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }
}
