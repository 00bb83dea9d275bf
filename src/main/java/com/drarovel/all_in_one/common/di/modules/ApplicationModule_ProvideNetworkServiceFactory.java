package com.drarovel.all_in_one.common.di.modules;

import com.drarovel.all_in_one.food.data.remote.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The module is invoked per get(), and the component's DoubleCheck wrapper shares one NetworkService. A null return is rejected with NullPointerException.
 */
public final class ApplicationModule_ProvideNetworkServiceFactory implements Factory<NetworkService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNetworkServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NetworkService get() {
    return Preconditions.checkNotNull(
        module.provideNetworkService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkService> create(ApplicationModule module) {
    return new ApplicationModule_ProvideNetworkServiceFactory(module);
  }
}
