/*
 * Exposes provideSessionManager as a Factory. Every get() constructs a new SessionManager through
 * the module and throws a NullPointerException if none comes back. The component's DoubleCheck
 * wrapper turns this into a single shared instance.
 */
package com.drarovel.all_in_one.common.di.modules;

import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSessionManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    return Preconditions.checkNotNull(
        module.provideSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideSessionManagerFactory(module);
  }
}
