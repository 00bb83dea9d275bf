/*
 * Wraps the module's Geocoder provide method as a Dagger Factory with no inputs. Each get asks the
 * module again and throws NullPointerException if it returns null.
 */
package com.drarovel.all_in_one.food.di.modules;

import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Geocoder through ActivityModule.provideGeocoder, asking the module again on each get.
 */
public final class ActivityModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final ActivityModule module;

  public ActivityModule_ProvideGeocoderFactory(
      ActivityModule module) {
    this.module = module;
  }

  @Override
  public Geocoder get() {
    // Two get calls mean two provideGeocoder calls; nothing is reused here.
    return Preconditions.checkNotNull(
        module.provideGeocoder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Geocoder> create(
      ActivityModule module) {
    return new ActivityModule_ProvideGeocoderFactory(module);
  }
}
