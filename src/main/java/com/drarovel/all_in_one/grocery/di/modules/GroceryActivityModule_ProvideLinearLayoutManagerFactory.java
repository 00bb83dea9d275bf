/*
 * A Dagger factory over provideLinearLayoutManager, created once by
 * DaggerGroceryActivityComponent.initialize; it stores no result, so each get yields a new
 * LinearLayoutManager made by the module and bound to the module's activity.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LinearLayoutManager through GroceryActivityModule.provideLinearLayoutManager, asking the module again on each get.
 */
public final class GroceryActivityModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final GroceryActivityModule module;

  public GroceryActivityModule_ProvideLinearLayoutManagerFactory(
      GroceryActivityModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    // The null check cannot fire for a freshly constructed manager; it keeps the contract Dagger
    // expects of @Provides methods.
    return Preconditions.checkNotNull(
        module.provideLinearLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinearLayoutManager> create(
      GroceryActivityModule module) {
    return new GroceryActivityModule_ProvideLinearLayoutManagerFactory(module);
  }
}
