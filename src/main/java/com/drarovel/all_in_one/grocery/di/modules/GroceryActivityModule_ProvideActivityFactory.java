/*
 * A Dagger factory wrapping provideActivity: create builds it for DaggerGroceryActivityComponent,
 * and get returns the module's activity, throwing NullPointerException with the message below if
 * the module was built with a null activity.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Activity through GroceryActivityModule.provideActivity, asking the module again on each get.
 */
public final class GroceryActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final GroceryActivityModule module;

  public GroceryActivityModule_ProvideActivityFactory(
      GroceryActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // Returns the same activity each time, since the module keeps one.
    return Preconditions.checkNotNull(
        module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(
      GroceryActivityModule module) {
    return new GroceryActivityModule_ProvideActivityFactory(module);
  }
}
