/*
 * Injects an ApplyCoupan activity's dependencies through three providers: view model, activity and
 * session manager. create is a static factory that does the same job as the constructor.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.coupan;

import android.app.Activity;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyCoupan_MembersInjector implements MembersInjector<ApplyCoupan> {
  private final Provider<ApplyCoupanViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ApplyCoupan_MembersInjector(
      Provider<ApplyCoupanViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<ApplyCoupan> create(
      Provider<ApplyCoupanViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ApplyCoupan_MembersInjector(viewModelProvider, activityProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(ApplyCoupan instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    instance.sessionManager = sessionManagerProvider.get();
  }
}
