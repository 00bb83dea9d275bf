/*
 * Injects a ReciptActivity's dependencies through four providers: view model, activity, session
 * manager and layout manager. create is a static factory that does the same job as the
 * constructor. injectLayoutManager is a static helper that fills only the layout manager field.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.reciept;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReciptActivity_MembersInjector implements MembersInjector<ReciptActivity> {
  private final Provider<ReceiptViewModel> viewModelProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  public ReciptActivity_MembersInjector(
      Provider<ReceiptViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static MembersInjector<ReciptActivity> create(
      Provider<ReceiptViewModel> viewModelProvider,
      Provider<Activity> activityProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    return new ReciptActivity_MembersInjector(viewModelProvider, activityProvider, sessionManagerProvider, layoutManagerProvider);
  }

  @Override
  public void injectMembers(ReciptActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    BaseActivity_MembersInjector.injectActivity(instance, activityProvider);
    instance.sessionManager = sessionManagerProvider.get();
    instance.layoutManager = layoutManagerProvider.get();
  }

  /**
   * Sets only the layout manager, taking one value from the given provider. The other fields are
   * left untouched.
   */
  public static void injectLayoutManager(ReciptActivity instance,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    instance.layoutManager = layoutManagerProvider.get();
  }
}
