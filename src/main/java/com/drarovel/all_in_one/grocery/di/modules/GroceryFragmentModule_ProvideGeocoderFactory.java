/*
 * Wraps the module's geocoder method as a Factory for the component.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Geocoder through GroceryFragmentModule.provideGeocoder, asking the module again on each get.
 */
public final class GroceryFragmentModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final GroceryFragmentModule module;

  public GroceryFragmentModule_ProvideGeocoderFactory(
      GroceryFragmentModule module) {
    this.module = module;
  }

  @Override
  public Geocoder get() {
    // A null from the module throws NullPointerException here, so injection never receives null.
    return Preconditions.checkNotNull(
        module.provideGeocoder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<Geocoder> create(
      GroceryFragmentModule module) {
    return new GroceryFragmentModule_ProvideGeocoderFactory(module);
  }
}
