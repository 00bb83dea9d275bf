/*
 * Builds SearchRestoViewModel for Dagger through the module's providesearchRestoViewModel. The
 * factory stores the module and four Providers. Each get draws one value from each, hands them
 * over in a fixed order and throws if the module returns null. The factory holds no built
 * instance, so every get goes back to the module.
 */
package com.drarovel.all_in_one.food.di.modules;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.searchResto.SearchRestoViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Supplies SearchRestoViewModel through ActivityModule.providesearchRestoViewModel, asking the module again on each get.
 */
public final class ActivityModule_ProvidesearchRestoViewModelFactory implements Factory<SearchRestoViewModel> {
  /**
   * Invoked on each get; this class never keeps the view model it receives.
   */
  private final ActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Stores its inputs without null checks; a missing Provider fails only in get.
   */
  public ActivityModule_ProvidesearchRestoViewModelFactory(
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
  public SearchRestoViewModel get() {
    // Arguments are evaluated left to right: disposable, connection, service, session, the same
    // layout as the main view model factory. If the module method's parameters are reordered, this
    // call must follow.
    return Preconditions.checkNotNull(
        module.providesearchRestoViewModel(compositeDisposableProvider.get(), networkConnectionProvider.get(), networkServiceProvider.get(), sessionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor but typed as Factory.
   */
  public static Factory<SearchRestoViewModel> create(
      ActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ActivityModule_ProvidesearchRestoViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, networkServiceProvider, sessionManagerProvider);
  }
}
