/*
 * Builds FoodMainViewModel instances on demand by taking one value from each of four providers and
 * passing them to FoodFragmentModule.provideMainViewModel. The factory only stores the module and
 * providers, and nothing is created until get runs; every get call asks each provider again.
 * Because the module routes through the fragment's view model store, repeated get calls for one
 * fragment yield the same view model.
 */
package com.drarovel.all_in_one.food.di.modules;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FoodFragmentModule_ProvideMainViewModelFactory implements Factory<FoodMainViewModel> {
  private final FoodFragmentModule module;

  /**
   * Read on every get; its scope decides whether the disposable container is shared with other
   * objects.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public FoodFragmentModule_ProvideMainViewModelFactory(
      FoodFragmentModule module,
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
  public FoodMainViewModel get() {
    // A null from the module becomes a NullPointerException carrying the message below; argument
    // order matches the module method's parameters.
    return Preconditions.checkNotNull(
        module.provideMainViewModel(
            compositeDisposableProvider.get(),
            networkConnectionProvider.get(),
            networkServiceProvider.get(),
            sessionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same factory the constructor would, typed as the Factory interface.
   */
  public static Factory<FoodMainViewModel> create(
      FoodFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new FoodFragmentModule_ProvideMainViewModelFactory(
        module,
        compositeDisposableProvider,
        networkConnectionProvider,
        networkServiceProvider,
        sessionManagerProvider);
  }
}
