/*
 * Dagger factory that turns a SharedPreferences provider into DraveriaAppPreferences objects.
 * create and the public constructor are equivalent entry points, and newInstance is the
 * construction path that get() delegates to.
 */
package de.draveria.android.data.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new DraveriaAppPreferences; which SharedPreferences file backs it is
 * decided by the provider, not here.
 */
public final  class DraveriaAppPreferences_Factory implements Factory<DraveriaAppPreferences> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DraveriaAppPreferences_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DraveriaAppPreferences get() {
    // The provider is queried on every call, so a provider that returns different
    // SharedPreferences over time yields objects backed by different stores.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static DraveriaAppPreferences_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DraveriaAppPreferences_Factory(sharedPreferencesProvider);
  }

  public static DraveriaAppPreferences newInstance(SharedPreferences sharedPreferences) {
    return new DraveriaAppPreferences(sharedPreferences);
  }
}
