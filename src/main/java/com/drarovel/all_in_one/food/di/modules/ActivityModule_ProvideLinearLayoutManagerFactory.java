/*
 * Wraps the module's LinearLayoutManager provide method as a Dagger Factory with no inputs. Each
 * get asks the module again and rejects a null result with NullPointerException.
 */
package com.drarovel.all_in_one.food.di.modules;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LinearLayoutManager through ActivityModule.provideLinearLayoutManager, asking the module again on each get.
 */
public final class ActivityModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final ActivityModule module;

  public ActivityModule_ProvideLinearLayoutManagerFactory(
      ActivityModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    // A RecyclerView takes its own layout manager instance, and this factory keeps no instance
    // itself; every get returns what that module call yields.
    return Preconditions.checkNotNull(
        module.provideLinearLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinearLayoutManager> create(
      ActivityModule module) {
    return new ActivityModule_ProvideLinearLayoutManagerFactory(module);
  }
}
