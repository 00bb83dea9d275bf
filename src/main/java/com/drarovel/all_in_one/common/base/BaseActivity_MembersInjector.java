/*
 * Fills the injectable fields of a BaseActivity: injectMembers rejects a null instance, then takes
 * one value from each of three providers and assigns viewModel, activity and sessionManager on it.
 * create is a static factory around the constructor. injectActivity sets only the activity field,
 * from a provider passed in by the caller.
 */
package com.drarovel.all_in_one.common.base;

import android.app.Activity;

import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector<T extends BaseViewModel>
    implements MembersInjector<BaseActivity<T>> {
  private final Provider<T> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public BaseActivity_MembersInjector(
      Provider<T> viewModelProvider, Provider<Activity> activityProvider, Provider<SessionManager> sessionManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static <T extends BaseViewModel> MembersInjector<BaseActivity<T>> create(
      Provider<T> viewModelProvider, Provider<Activity> activityProvider, Provider<SessionManager> sessionManagerProvider) {
    return new BaseActivity_MembersInjector<T>(viewModelProvider, activityProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // A null instance fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether two activities share one view model depends
    // on how the provider is scoped.
    instance.viewModel = viewModelProvider.get();
    instance.activity = activityProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static <T extends BaseViewModel> void injectActivity(
      BaseActivity<T> instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
