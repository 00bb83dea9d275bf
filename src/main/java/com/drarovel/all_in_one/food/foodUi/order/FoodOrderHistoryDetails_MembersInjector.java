/*
 * Sets the fields FoodOrderHistoryDetails inherits from its base classes, as Dagger's
 * MembersInjector for it. In order, these are the view model, the activity through
 * BaseActivity_MembersInjector.injectActivity, and the session manager. The activity declares no
 * injected fields of its own, so this injector has no static inject method.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.app.Activity;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base fields of FoodOrderHistoryDetails: view model, activity, session manager.
 */
public final class FoodOrderHistoryDetails_MembersInjector implements MembersInjector<FoodOrderHistoryDetails> {
  private final Provider<FoodOrderHistoryDetailsViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public FoodOrderHistoryDetails_MembersInjector(
      Provider<FoodOrderHistoryDetailsViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<FoodOrderHistoryDetails> create(
      Provider<FoodOrderHistoryDetailsViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new FoodOrderHistoryDetails_MembersInjector(viewModelProvider, activityProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(FoodOrderHistoryDetails instance) {
    // Null is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    // Hands the base class injector the provider itself, not an instance.
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    // The session manager comes last, after the base activity field.
    instance.sessionManager = sessionManagerProvider.get();
  }
}
