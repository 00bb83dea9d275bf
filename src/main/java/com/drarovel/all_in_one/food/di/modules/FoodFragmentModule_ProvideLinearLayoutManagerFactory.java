/*
 * Wraps FoodFragmentModule.provideLinearLayoutManager as an on-demand factory; each get returns a
 * new LinearLayoutManager built from the module's fragment context, and a null result is rejected
 * with a NullPointerException.
 */
package com.drarovel.all_in_one.food.di.modules;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoodFragmentModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final FoodFragmentModule module;

  public FoodFragmentModule_ProvideLinearLayoutManagerFactory(FoodFragmentModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return Preconditions.checkNotNull(
        module.provideLinearLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, exposed through the Factory interface.
   */
  public static Factory<LinearLayoutManager> create(FoodFragmentModule module) {
    return new FoodFragmentModule_ProvideLinearLayoutManagerFactory(module);
  }
}
