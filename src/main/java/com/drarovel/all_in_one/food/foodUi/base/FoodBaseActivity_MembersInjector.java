/*
 * Fills the injectable fields of a FoodBaseActivity: the view model, the activity and the session
 * manager, each taken from its own provider. injectMembers sets the view model directly, delegates
 * the activity field to BaseActivity_MembersInjector, then sets the session manager, in that
 * order.
 */
package com.drarovel.all_in_one.food.foodUi.base;

import android.app.Activity;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodBaseActivity_MembersInjector<T extends BaseViewModel> implements MembersInjector<FoodBaseActivity<T>> {
  /**
   * Typed by the activity's view model parameter, so one injector serves one view model type.
   */
  private final Provider<T> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public FoodBaseActivity_MembersInjector(
      Provider<T> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static <T extends BaseViewModel> MembersInjector<FoodBaseActivity<T>> create(
      Provider<T> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new FoodBaseActivity_MembersInjector<T>(
        viewModelProvider, activityProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(FoodBaseActivity<T> instance) {
    // Rejects a null target up front, so the failure names its cause rather than surfacing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    instance.sessionManager = sessionManagerProvider.get();
  }
}
