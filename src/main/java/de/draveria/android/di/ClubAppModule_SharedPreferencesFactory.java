/*
 * Dagger factory that yields SharedPreferences: each get() resolves a Context from its provider
 * and hands it to ClubAppModule.getDefaultPreferences, so no result is cached in this class.
 */
package de.draveria.android.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubAppModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public ClubAppModule_SharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static ClubAppModule_SharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new ClubAppModule_SharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    // checkNotNull turns a null from getDefaultPreferences into an exception, so injection sites
    // never receive null from this binding.
    return Preconditions.checkNotNull(ClubAppModule.getDefaultPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
