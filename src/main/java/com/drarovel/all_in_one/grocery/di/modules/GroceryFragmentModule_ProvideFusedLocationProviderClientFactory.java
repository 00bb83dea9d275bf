/*
 * Wraps the module's location-client method as a Factory so the component reaches it through get.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FusedLocationProviderClient through GroceryFragmentModule.provideFusedLocationProviderClient, asking the module again on each get.
 */
public final class GroceryFragmentModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final GroceryFragmentModule module;

  public GroceryFragmentModule_ProvideFusedLocationProviderClientFactory(
      GroceryFragmentModule module) {
    this.module = module;
  }

  @Override
  public FusedLocationProviderClient get() {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // injected field.
    return Preconditions.checkNotNull(
        module.provideFusedLocationProviderClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<FusedLocationProviderClient> create(
      GroceryFragmentModule module) {
    return new GroceryFragmentModule_ProvideFusedLocationProviderClientFactory(module);
  }
}
