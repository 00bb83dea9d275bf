/*
 * Builds FoodOrderHistoryDetailsViewModel for Dagger by handing the work to the module's provide
 * method. The factory holds the module and one Provider per argument. Each get call pulls one
 * value from each of the four Providers, passes them to the module in a fixed order, and throws if
 * the module returns null. Nothing is cached here, so every get returns whatever the module
 * produces for that call.
 */
package com.drarovel.all_in_one.food.di.modules;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetailsViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Supplies FoodOrderHistoryDetailsViewModel through ActivityModule.provideFoodOrderHistoryDetailsViewModel, asking the module again on each get.
 */
public final class ActivityModule_ProvideFoodOrderHistoryDetailsViewModelFactory implements Factory<FoodOrderHistoryDetailsViewModel> {
  /**
   * Owner of provideFoodOrderHistoryDetailsViewModel; it is called on every get and its result is
   * never kept.
   */
  private final ActivityModule module;

  /**
   * Each Provider is queried once per get; whether it returns a shared or a new object depends on
   * its own binding.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Stores the references without checking them; a null Provider only shows up later, as a
   * NullPointerException inside get.
   */
  public ActivityModule_ProvideFoodOrderHistoryDetailsViewModelFactory(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public FoodOrderHistoryDetailsViewModel get() {
    // The Provider calls run left to right (disposable, connection, service, session) before the
    // module method; this order must stay the order of that method's parameters.
    return Preconditions.checkNotNull(
        module.provideFoodOrderHistoryDetailsViewModel(compositeDisposableProvider.get(), networkConnectionProvider.get(), networkServiceProvider.get(), sessionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FoodOrderHistoryDetailsViewModel> create(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ActivityModule_ProvideFoodOrderHistoryDetailsViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, networkServiceProvider, sessionManagerProvider);
  }
}
