/*
 * Wraps provideFoodDataBaseManager as a Factory whose get() calls the module every time, so each
 * call creates a new FoodDataBaseManager, and a null result fails with a NullPointerException. The
 * component adds single-instance caching by wrapping this factory in DoubleCheck.
 */
package com.drarovel.all_in_one.common.di.modules;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFoodDataBaseManagerFactory implements Factory<FoodDataBaseManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFoodDataBaseManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FoodDataBaseManager get() {
    return Preconditions.checkNotNull(
        module.provideFoodDataBaseManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FoodDataBaseManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideFoodDataBaseManagerFactory(module);
  }
}
