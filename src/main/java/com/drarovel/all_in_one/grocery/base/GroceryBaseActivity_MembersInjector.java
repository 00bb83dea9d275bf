/*
 * Injects the three fields a GroceryBaseActivity holds: its view model, its activity reference and
 * a SessionManager. The view model type is the generic T, so this one injector class serves every
 * grocery activity subclass, each paired with its own view model provider.
 */
package com.drarovel.all_in_one.grocery.base;

import android.app.Activity;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroceryBaseActivity_MembersInjector<T extends BaseViewModel>
    implements MembersInjector<GroceryBaseActivity<T>> {
  private final Provider<T> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public GroceryBaseActivity_MembersInjector(
      Provider<T> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static <T extends BaseViewModel> MembersInjector<GroceryBaseActivity<T>> create(
      Provider<T> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new GroceryBaseActivity_MembersInjector<T>(
        viewModelProvider, activityProvider, sessionManagerProvider);
  }

  /**
   * Sets the fields in order: view model, then activity, then session manager. Every call asks
   * each provider again.
   */
  @Override
  public void injectMembers(GroceryBaseActivity<T> instance) {
    // Rejecting null up front means no provider is called for a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    // The activity field is filled through BaseActivity_MembersInjector's static helper, using
    // activityProvider, rather than by direct assignment here.
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    instance.sessionManager = sessionManagerProvider.get();
  }
}
