/*
 * Sets the three base-class fields of CartActivity from Dagger Providers. It sets the view model
 * first, then the activity through BaseActivity_MembersInjector, then the session manager.
 * CartActivity adds no injected fields of its own, so this is all injection does for it.
 */
package com.drarovel.all_in_one.food.foodUi.cart;

import android.app.Activity;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base fields of CartActivity: view model, activity, session manager.
 */
public final class CartActivity_MembersInjector implements MembersInjector<CartActivity> {
  /**
   * Read once per injectMembers, so each injection may receive a different view model, depending
   * on the binding.
   */
  private final Provider<CartViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public CartActivity_MembersInjector(
      Provider<CartViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<CartActivity> create(
      Provider<CartViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new CartActivity_MembersInjector(viewModelProvider, activityProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(CartActivity instance) {
    // Rejects a null target before any Provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    // The activity field is set through the base class's own static helper rather than directly.
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    // Set last; nothing here depends on the order, but the view model is already in place by now.
    instance.sessionManager = sessionManagerProvider.get();
  }
}
