/*
 * A Dagger factory that builds ReceiptViewModel through the module. It keeps the module and four
 * providers from create. Each get first pulls a fresh CompositeDisposable, NetworkConnection,
 * GroceryNetworkService and SessionManager, in that order, then passes them to
 * provideReceiptViewModel. The module reads the view model from the activity's ViewModelStore, so
 * only the first get for an activity constructs one with these values; later gets still fetch them
 * but receive the stored instance.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReceiptViewModel;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Supplies ReceiptViewModel through GroceryActivityModule.provideReceiptViewModel, asking the module again on each get.
 */
public final class GroceryActivityModule_ProvideReceiptViewModelFactory implements Factory<ReceiptViewModel> {
  private final GroceryActivityModule module;

  /**
   * Each of the four providers is read once per get; in DaggerGroceryActivityComponent they pass
   * through to ApplicationComponent.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<GroceryNetworkService> groceryNetworkServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public GroceryActivityModule_ProvideReceiptViewModelFactory(
      GroceryActivityModule module,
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
  public ReceiptViewModel get() {
    // Throws NullPointerException with this message if the module returns null; all four providers
    // are called even when the view model already exists.
    return Preconditions.checkNotNull(
        module.provideReceiptViewModel(compositeDisposableProvider.get(), networkConnectionProvider.get(), groceryNetworkServiceProvider.get(), sessionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReceiptViewModel> create(
      GroceryActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // The static entry used by initialize; it only stores its arguments, so no provider is called
    // until get.
    return new GroceryActivityModule_ProvideReceiptViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, groceryNetworkServiceProvider, sessionManagerProvider);
  }
}
