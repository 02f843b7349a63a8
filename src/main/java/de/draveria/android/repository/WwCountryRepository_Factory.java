/*
 * Builds WwCountryRepository from a SettingsPersistence and a boolean flag. get() resolves both
 * providers on each call, and newInstance() invokes the constructor.
 */
package de.draveria.android.repository;

import dagger.internal.Factory;

import de.draveria.android.data.persistence.SettingsPersistence;

import javax.inject.Provider;

public final class WwCountryRepository_Factory implements Factory<WwCountryRepository> {
  private final Provider<SettingsPersistence> settingsPersistenceProvider;

  /**
   * This provider yields a boxed Boolean, but newInstance takes a primitive. If the provider
   * returns null, get() throws NullPointerException while unboxing.
   */
  private final Provider<Boolean> flagProvider;

  public WwCountryRepository_Factory(Provider<SettingsPersistence> settingsPersistenceProvider,
      Provider<Boolean> flagProvider) {
    this.settingsPersistenceProvider = settingsPersistenceProvider;
    this.flagProvider = flagProvider;
  }

  @Override
  public WwCountryRepository get() {
    return newInstance(settingsPersistenceProvider.get(), flagProvider.get());
  }

  public static WwCountryRepository_Factory create(
      Provider<SettingsPersistence> settingsPersistenceProvider, Provider<Boolean> flagProvider) {
    return new WwCountryRepository_Factory(settingsPersistenceProvider, flagProvider);
  }

  /**
   * Callers that already hold the values can pass true or false directly and bypass the providers.
   */
  public static WwCountryRepository newInstance(SettingsPersistence settingsPersistence,
      boolean flag) {
    return new WwCountryRepository(settingsPersistence, flag);
  }
}
