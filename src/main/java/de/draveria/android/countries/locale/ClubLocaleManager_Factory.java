/*
 * Creates ClubLocaleManager objects for Dagger from an Android Context and a SettingsPersistence.
 * get() pulls both from their providers at call time and passes them to newInstance, which calls
 * the ClubLocaleManager constructor. create only stores the providers.
 */
package de.draveria.android.countries.locale;

import android.content.Context;

import dagger.internal.Factory;

import de.draveria.android.data.persistence.SettingsPersistence;

import javax.inject.Provider;

public final class ClubLocaleManager_Factory implements Factory<ClubLocaleManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsPersistence> settingsPersistenceProvider;

  public ClubLocaleManager_Factory(Provider<Context> contextProvider,
      Provider<SettingsPersistence> settingsPersistenceProvider) {
    this.contextProvider = contextProvider;
    this.settingsPersistenceProvider = settingsPersistenceProvider;
  }

  @Override
  public ClubLocaleManager get() {
    // The Context is resolved before the settings. Which kind of Context arrives is whatever the
    // bound provider returns.
    return newInstance(contextProvider.get(), settingsPersistenceProvider.get());
  }

  public static ClubLocaleManager_Factory create(Provider<Context> contextProvider,
      Provider<SettingsPersistence> settingsPersistenceProvider) {
    return new ClubLocaleManager_Factory(contextProvider, settingsPersistenceProvider);
  }

  public static ClubLocaleManager newInstance(Context context,
      SettingsPersistence settingsPersistence) {
    return new ClubLocaleManager(context, settingsPersistence);
  }
}
