package com.drarovel.all_in_one.common.di.modules;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The module is invoked per get(), and the component's DoubleCheck wrapper shares one NotificationManager. A null return is rejected with NullPointerException.
 */
public final class ApplicationModule_ProvideNotifcationManagerFactory implements Factory<NotificationManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNotifcationManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NotificationManager get() {
    return Preconditions.checkNotNull(
        module.provideNotifcationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideNotifcationManagerFactory(module);
  }
}
