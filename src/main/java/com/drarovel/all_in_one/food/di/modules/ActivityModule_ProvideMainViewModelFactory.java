/*
 * Builds FoodMainViewModel for Dagger through the module's provideMainViewModel. The constructor
 * keeps the module and four Providers. Each get reads one value from every Provider, passes them
 * to the module and throws if the module returns null. No result is stored, so repeated get calls
 * reach the module repeatedly.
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

/**
 * Supplies FoodMainViewModel through ActivityModule.provideMainViewModel, asking the module again on each get.
 */
public final class ActivityModule_ProvideMainViewModelFactory implements Factory<FoodMainViewModel> {
  /**
   * Asked on every get; this class adds no caching of the view model.
   */
  private final ActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * References are stored unchecked, so a null Provider fails only when get first dereferences it.
   */
  public ActivityModule_ProvideMainViewModelFactory(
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
  public FoodMainViewModel get() {
    // Arguments are evaluated left to right: disposable, connection, network service, session. A
    // change to the module method's parameter order has to be mirrored here.
    return Preconditions.checkNotNull(
        module.provideMainViewModel(compositeDisposableProvider.get(), networkConnectionProvider.get(), networkServiceProvider.get(), sessionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but typed as Factory so callers see only the interface.
   */
  public static Factory<FoodMainViewModel> create(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ActivityModule_ProvideMainViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, networkServiceProvider, sessionManagerProvider);
  }
}
