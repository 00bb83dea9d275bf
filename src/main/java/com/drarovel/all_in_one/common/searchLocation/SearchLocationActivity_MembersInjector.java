/*
 * Fills the two injected fields of a SearchLocationActivity, networkService and sessionManager,
 * from providers held since construction. create only wraps the constructor. injectMembers sets
 * both fields together, and the two static helpers each set one field from a provider passed in
 * directly.
 */
package com.drarovel.all_in_one.common.searchLocation;

import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector that sets networkService and sessionManager on SearchLocationActivity.
 */
public final class SearchLocationActivity_MembersInjector implements MembersInjector<SearchLocationActivity> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public SearchLocationActivity_MembersInjector(Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<SearchLocationActivity> create(
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SearchLocationActivity_MembersInjector(networkServiceProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(SearchLocationActivity instance) {
    // A null activity fails with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether repeated injection yields the same objects
    // depends on how those providers are scoped.
    instance.networkService = networkServiceProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this helper has no explicit null check, so a null instance fails at the
   * field assignment.
   */
  public static void injectNetworkService(SearchLocationActivity instance,
      Provider<NetworkService> networkServiceProvider) {
    instance.networkService = networkServiceProvider.get();
  }

  public static void injectSessionManager(SearchLocationActivity instance,
      Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }
}
