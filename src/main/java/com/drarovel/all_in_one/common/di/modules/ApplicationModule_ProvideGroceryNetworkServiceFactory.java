/*
 * Wraps provideGroceryNetworkService as a Factory. Each get() calls the module, which builds a new
 * client and service, and a null result fails with a NullPointerException. The component wraps
 * this factory in DoubleCheck so that only one service is built.
 */
package com.drarovel.all_in_one.common.di.modules;

import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGroceryNetworkServiceFactory implements Factory<GroceryNetworkService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGroceryNetworkServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GroceryNetworkService get() {
    return Preconditions.checkNotNull(
        module.provideGroceryNetworkService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroceryNetworkService> create(ApplicationModule module) {
    return new ApplicationModule_ProvideGroceryNetworkServiceFactory(module);
  }
}
