/*
 * Sets the activity's injected field from a provider. injectMembers rejects a null instance with
 * NullPointerException and otherwise assigns a value taken from the provider. The static helper
 * does the same assignment without the null check.
 */
package com.drarovel.all_in_one.multiService.ui;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector that sets foodDataBaseManager on MultiHomeScreenActivity.
 */
public final class MultiHomeScreenActivity_MembersInjector implements MembersInjector<MultiHomeScreenActivity> {
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public MultiHomeScreenActivity_MembersInjector(Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<MultiHomeScreenActivity> create(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new MultiHomeScreenActivity_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(MultiHomeScreenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether each activity receives the same manager depends
    // on how the provider is scoped.
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }

  public static void injectFoodDataBaseManager(MultiHomeScreenActivity instance,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    instance.foodDataBaseManager = foodDataBaseManagerProvider.get();
  }
}
