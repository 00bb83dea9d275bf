/*
 * Dagger factory that supplies the activity held by ActivityModule as an Activity. Nothing is
 * cached, so each get asks the module again.
 */
package com.drarovel.all_in_one.food.di.modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Activity through ActivityModule.provideConetxt, asking the module again on each get.
 */
public final class ActivityModule_ProvideConetxtFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideConetxtFactory(
      ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // A null activity in the module becomes a NullPointerException with this message instead of a
    // null injection.
    return Preconditions.checkNotNull(
        module.provideConetxt(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(
      ActivityModule module) {
    return new ActivityModule_ProvideConetxtFactory(module);
  }
}
