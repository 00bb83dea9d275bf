/*
 * Builds CartViewModel for Dagger through the module's providecartViewModel. It keeps six
 * Providers. Each get reads every one of them once and passes them on in the order the
 * CartViewModel constructor declares. A null answer from the module is turned into
 * NullPointerException. Unlike the other view model factories here, the grocery service and
 * FoodDataBaseManager come before the session manager, so argument position, not a shared pattern,
 * decides the order.
 */
package com.drarovel.all_in_one.food.di.modules;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.cart.CartViewModel;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Supplies CartViewModel through ActivityModule.providecartViewModel, asking the module again on each get.
 */
public final class ActivityModule_ProvidecartViewModelFactory implements Factory<CartViewModel> {
  /**
   * Called on every get, so each get can yield a fresh CartViewModel unless the module reuses one.
   */
  private final ActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<GroceryNetworkService> groceryNetworkServiceProvider;

  /**
   * Supplies the local database the cart view model reads product ids and counts from.
   */
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The order is composite, connection, food service, grocery service, database, session. Keeping
   * it the same in create and get avoids passing two same-typed providers to the wrong slot.
   */
  public ActivityModule_ProvidecartViewModelFactory(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.groceryNetworkServiceProvider = groceryNetworkServiceProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CartViewModel get() {
    // The six get calls run left to right before providecartViewModel. For example, the fifth
    // argument is the FoodDataBaseManager, matching the fifth parameter of CartViewModel's
    // constructor.
    return Preconditions.checkNotNull(
        module.providecartViewModel(compositeDisposableProvider.get(), networkConnectionProvider.get(), networkServiceProvider.get(), groceryNetworkServiceProvider.get(), foodDataBaseManagerProvider.get(), sessionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory each call, typed as the Factory interface.
   */
  public static Factory<CartViewModel> create(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<GroceryNetworkService> groceryNetworkServiceProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ActivityModule_ProvidecartViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, networkServiceProvider, groceryNetworkServiceProvider, foodDataBaseManagerProvider, sessionManagerProvider);
  }
}
