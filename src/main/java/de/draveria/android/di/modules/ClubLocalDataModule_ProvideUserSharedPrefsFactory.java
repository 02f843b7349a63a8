/*
 * Supplies the user-settings SharedPreferences to Dagger. get() pulls a Context from the injected
 * provider and asks the module's userSettingsPreferences to build the instance. This factory keeps
 * no cached result of its own.
 */
package de.draveria.android.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubLocalDataModule_ProvideUserSharedPrefsFactory implements Factory<SharedPreferences> {
  private final ClubLocalDataModule module;

  private final Provider<Context> contextProvider;

  public ClubLocalDataModule_ProvideUserSharedPrefsFactory(ClubLocalDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call fetches a fresh Context and consults the module again, so any reuse of a single
    // preferences instance must come from scoping configured outside this factory.
    return provideUserSharedPrefs(module, contextProvider.get());
  }

  public static ClubLocalDataModule_ProvideUserSharedPrefsFactory create(ClubLocalDataModule module,
      Provider<Context> contextProvider) {
    return new ClubLocalDataModule_ProvideUserSharedPrefsFactory(module, contextProvider);
  }

  /**
   * Being static, this can be invoked with a module and a Context without first creating a factory
   * instance.
   */
  public static SharedPreferences provideUserSharedPrefs(ClubLocalDataModule module,
      Context context) {
    SharedPreferences preferences = module.userSettingsPreferences(context);
    Preconditions.e(preferences);
    return preferences;
  }
}
