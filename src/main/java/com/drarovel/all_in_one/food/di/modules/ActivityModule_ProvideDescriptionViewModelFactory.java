/*
 * Dagger factory for FoodMainDescriptionViewModel. It holds the module and one provider for each
 * of the five arguments, and each get pulls fresh values from all five before calling
 * provideDescriptionViewModel. That method returns the model already kept in the activity's store
 * once one exists, so values pulled on a later get are dropped, though each provider still runs.
 * The static create mirrors the constructor.
 */
package com.drarovel.all_in_one.food.di.modules;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Supplies FoodMainDescriptionViewModel through ActivityModule.provideDescriptionViewModel, asking the module again on each get.
 */
public final class ActivityModule_ProvideDescriptionViewModelFactory implements Factory<FoodMainDescriptionViewModel> {
  private final ActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  /**
   * The providers are stored as given; the five types all differ, so passing them in the wrong
   * order fails to compile rather than mixing them up.
   */
  public ActivityModule_ProvideDescriptionViewModelFactory(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  @Override
  public FoodMainDescriptionViewModel get() {
    // Java evaluates the five get calls left to right, compositeDisposable first and
    // foodDataBaseManager last, before the module method runs; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDescriptionViewModel(compositeDisposableProvider.get(), networkConnectionProvider.get(), networkServiceProvider.get(), sessionManagerProvider.get(), foodDataBaseManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FoodMainDescriptionViewModel> create(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    // Returns the same object the constructor would build, typed as the Factory interface.
    return new ActivityModule_ProvideDescriptionViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, networkServiceProvider, sessionManagerProvider, foodDataBaseManagerProvider);
  }
}
