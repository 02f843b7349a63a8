/*
 * Builds WwConfigurationRepository objects for Dagger from an ApiClient, a SettingsPersistence and
 * a Gson. The three providers are stored at construction, and each get() asks every provider for a
 * value and passes the values to newInstance, which calls the repository constructor. No instance
 * is cached here, so every get() yields a new repository, and whether its dependencies are shared
 * depends only on the providers.
 */
package de.draveria.android.data.configuration;

import com.google.gson.Gson;

import dagger.internal.Factory;

import de.draveria.android.data.persistence.SettingsPersistence;
import de.draveria.android.data.retrofit.ApiClient;

import javax.inject.Provider;

public final  class WwConfigurationRepository_Factory implements Factory<WwConfigurationRepository> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<SettingsPersistence> settingsPersistenceProvider;

  private final Provider<Gson> gsonProvider;

  public WwConfigurationRepository_Factory(Provider<ApiClient> apiClientProvider,
      Provider<SettingsPersistence> settingsPersistenceProvider, Provider<Gson> gsonProvider) {
    this.apiClientProvider = apiClientProvider;
    this.settingsPersistenceProvider = settingsPersistenceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WwConfigurationRepository get() {
    // Java evaluates arguments left to right, so the providers are always queried in the order
    // ApiClient, SettingsPersistence, Gson.
    return newInstance(apiClientProvider.get(), settingsPersistenceProvider.get(), gsonProvider.get());
  }

  public static WwConfigurationRepository_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<SettingsPersistence> settingsPersistenceProvider, Provider<Gson> gsonProvider) {
    return new WwConfigurationRepository_Factory(apiClientProvider, settingsPersistenceProvider, gsonProvider);
  }

  public static WwConfigurationRepository newInstance(ApiClient apiClient,
      SettingsPersistence settingsPersistence, Gson gson) {
    return new WwConfigurationRepository(apiClient, settingsPersistence, gson);
  }
}
