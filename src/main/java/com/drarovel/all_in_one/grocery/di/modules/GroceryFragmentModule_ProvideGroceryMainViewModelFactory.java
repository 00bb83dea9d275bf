/*
 * Resolves the four view-model dependencies and hands them to the module, which returns the
 * fragment's stored GroceryMainViewModel or builds one. Providers are held rather than values, so
 * nothing is resolved before get.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Supplies GroceryMainViewModel through GroceryFragmentModule.provideGroceryMainViewModel, asking the module again on each get.
 */
public final class GroceryFragmentModule_ProvideGroceryMainViewModelFactory implements Factory<GroceryMainViewModel> {
  private final GroceryFragmentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<GroceryNetworkService> groceryNetworkServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public GroceryFragmentModule_ProvideGroceryMainViewModelFactory(
      GroceryFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.groceryNetworkServiceProvider = groceryNetworkServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public GroceryMainViewModel get() {
    // Each get pulls one value from all four providers, in the order the module takes them, even
    // when the module returns a stored instance and ignores those values. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGroceryMainViewModel(compositeDisposableProvider.get(), networkConnectionProvider.get(), groceryNetworkServiceProvider.get(), sessionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor with the same argument order, typed as the Factory interface.
   */
  public static Factory<GroceryMainViewModel> create(
      GroceryFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new GroceryFragmentModule_ProvideGroceryMainViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, groceryNetworkServiceProvider, sessionManagerProvider);
  }
}
