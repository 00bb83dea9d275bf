/*
 * Turns provideHandymanService into a Factory that holds only the module. It calls that method on
 * every get(), so each call builds a new service from a new client, and it rejects a null result
 * with a NullPointerException.
 */
package com.drarovel.all_in_one.common.di.modules;

import com.drarovel.all_in_one.handyman.apis.HandyManApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideHandymanServiceFactory implements Factory<HandyManApiService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideHandymanServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public HandyManApiService get() {
    return Preconditions.checkNotNull(
        module.provideHandymanService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HandyManApiService> create(ApplicationModule module) {
    return new ApplicationModule_ProvideHandymanServiceFactory(module);
  }
}
