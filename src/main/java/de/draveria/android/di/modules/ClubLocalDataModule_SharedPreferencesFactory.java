/*
 * Produces the default SharedPreferences for injection. get() resolves a Context and delegates to
 * the module's defaultSharedPreferences. This is a second Factory<SharedPreferences> beside the
 * user-settings one, and each is backed by its own module method.
 */
package de.draveria.android.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubLocalDataModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ClubLocalDataModule module;

  private final Provider<Context> contextProvider;

  public ClubLocalDataModule_SharedPreferencesFactory(ClubLocalDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Resolution happens per call: the provider is asked for a Context and the module for
    // preferences every time get() runs.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static ClubLocalDataModule_SharedPreferencesFactory create(ClubLocalDataModule module,
      Provider<Context> contextProvider) {
    return new ClubLocalDataModule_SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(ClubLocalDataModule module,
      Context context) {
    // The value returned here is what reaches injection sites, after it is handed to
    // Preconditions.e.
    SharedPreferences preferences = module.defaultSharedPreferences(context);
    Preconditions.e(preferences);
    return preferences;
  }
}
