/*
 * Adapts ApplicationModule.providNetworkConnection to a Factory. Each get() calls the module
 * method anew and throws a NullPointerException with a message if it returns null. Any reuse of a
 * single instance must come from a caching wrapper such as DoubleCheck.
 */
package com.drarovel.all_in_one.common.di.modules;

import com.drarovel.all_in_one.common.NetworkConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidNetworkConnectionFactory implements Factory<NetworkConnection> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidNetworkConnectionFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NetworkConnection get() {
    return Preconditions.checkNotNull(
        module.providNetworkConnection(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkConnection> create(ApplicationModule module) {
    return new ApplicationModule_ProvidNetworkConnectionFactory(module);
  }
}
