/*
 * Wraps the module's layout-manager method as a Factory for the component.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LinearLayoutManager through GroceryFragmentModule.provideLinearLayoutManager, asking the module again on each get.
 */
public final class GroceryFragmentModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final GroceryFragmentModule module;

  public GroceryFragmentModule_ProvideLinearLayoutManagerFactory(
      GroceryFragmentModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    // A new manager comes back on every get, which each list needs: RecyclerView rejects a
    // LayoutManager already attached to another list.
    return Preconditions.checkNotNull(
        module.provideLinearLayoutManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as the Factory interface.
   */
  public static Factory<LinearLayoutManager> create(
      GroceryFragmentModule module) {
    return new GroceryFragmentModule_ProvideLinearLayoutManagerFactory(module);
  }
}
