/*
 * Wraps FoodFragmentModule.provideGeocoder as an on-demand factory; each get asks the module for a
 * new Geocoder and rejects a null result with a NullPointerException.
 */
package com.drarovel.all_in_one.food.di.modules;

import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoodFragmentModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final FoodFragmentModule module;

  public FoodFragmentModule_ProvideGeocoderFactory(FoodFragmentModule module) {
    this.module = module;
  }

  @Override
  public Geocoder get() {
    return Preconditions.checkNotNull(
        module.provideGeocoder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, exposed through the Factory interface.
   */
  public static Factory<Geocoder> create(FoodFragmentModule module) {
    return new FoodFragmentModule_ProvideGeocoderFactory(module);
  }
}
