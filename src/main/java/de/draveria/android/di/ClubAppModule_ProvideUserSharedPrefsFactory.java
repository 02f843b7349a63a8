/*
 * Provides a SharedPreferences instance obtained from ClubAppModule.getUserSettings using the
 * graph's Context. get() fetches the Context lazily and forwards it to the static method, which
 * carries the null check.
 */
package de.draveria.android.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClubAppModule_ProvideUserSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public ClubAppModule_ProvideUserSharedPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideUserSharedPrefs(contextProvider.get());
  }

  public static ClubAppModule_ProvideUserSharedPrefsFactory create(
      Provider<Context> contextProvider) {
    return new ClubAppModule_ProvideUserSharedPrefsFactory(contextProvider);
  }

  public static SharedPreferences provideUserSharedPrefs(Context context) {
    SharedPreferences userSettings = ClubAppModule.getUserSettings(context);
    // A null result from getUserSettings throws a NullPointerException with this message, so
    // injected consumers can read and edit the preferences without null guards.
    Preconditions.checkNotNull(userSettings, "Cannot return null from a non-@Nullable @Provides method");
    return userSettings;
  }
}
