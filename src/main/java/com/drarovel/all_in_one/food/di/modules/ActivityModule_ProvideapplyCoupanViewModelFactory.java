/*
 * Builds ApplyCoupanViewModel for Dagger through the module's provideapplyCoupanViewModel. It
 * holds five Providers: the four shared by the other food view model factories plus
 * GroceryNetworkService. Each get reads all five once, passes them on and throws
 * NullPointerException when the module returns null. Nothing is cached between calls.
 */
package com.drarovel.all_in_one.food.di.modules;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupanViewModel;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Supplies ApplyCoupanViewModel through ActivityModule.provideapplyCoupanViewModel, asking the module again on each get.
 */
public final class ActivityModule_ProvideapplyCoupanViewModelFactory implements Factory<ApplyCoupanViewModel> {
  /**
   * Called on every get; the view model's lifetime is whatever the module method gives.
   */
  private final ActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The only input here that the other view model factories in this package lack, apart from the
   * cart one; it comes last in both the constructor and the call.
   */
  private final Provider<GroceryNetworkService> groceryNetworkServiceProvider;

  /**
   * Parameter order here fixes the order create must pass them in; the references are stored
   * without checks.
   */
  public ActivityModule_ProvideapplyCoupanViewModelFactory(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.groceryNetworkServiceProvider = groceryNetworkServiceProvider;
  }

  @Override
  public ApplyCoupanViewModel get() {
    // Evaluation is left to right: disposable, connection, food service, session, grocery service.
    // That sequence must match the module method's parameters one for one.
    return Preconditions.checkNotNull(
        module.provideapplyCoupanViewModel(compositeDisposableProvider.get(), networkConnectionProvider.get(), networkServiceProvider.get(), sessionManagerProvider.get(), groceryNetworkServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplyCoupanViewModel> create(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider) {
    return new ActivityModule_ProvideapplyCoupanViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, networkServiceProvider, sessionManagerProvider, groceryNetworkServiceProvider);
  }
}
