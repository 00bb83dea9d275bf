/*
 * Sets the base-class fields of a SearchRestoActivity, as Dagger's MembersInjector for it. In
 * order, these are the view model, the activity through
 * BaseActivity_MembersInjector.injectActivity, and the session manager. SearchRestoActivity is
 * abstract and declares no @Inject fields, so the instance is always a concrete subclass and this
 * injector sets only these three fields.
 */
package com.drarovel.all_in_one.food.foodUi.searchResto;

import android.app.Activity;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base fields of SearchRestoActivity: view model, activity, session manager.
 */
public final class SearchRestoActivity_MembersInjector implements MembersInjector<SearchRestoActivity> {
  private final Provider<SearchRestoViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public SearchRestoActivity_MembersInjector(
      Provider<SearchRestoViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<SearchRestoActivity> create(
      Provider<SearchRestoViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SearchRestoActivity_MembersInjector(viewModelProvider, activityProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(SearchRestoActivity instance) {
    // Null fails here, before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    // The base injector receives the provider itself and requests the activity through it.
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    instance.sessionManager = sessionManagerProvider.get();
  }
}
