/*
 * Builds the Braze AppInitializer from four dependencies: an ApiClient, an AppPreferences, a
 * BrazeLogger and the Appboy instance. get() fetches each from its provider and passes them, with
 * the module object, to ClubInitializerModule.brazeInitializer through the static proxy.
 */
package de.draveria.android.di.modules;

import com.appboy.Appboy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.android.data.retrofit.ApiClient;
import de.draveria.domain.braze.BrazeLogger;
import de.draveria.domain.preferences.AppPreferences;
import de.draveria.shared.initializer.AppInitializer;

import javax.inject.Provider;

public final class ClubInitializerModule_BrazeInitializerFactory implements Factory<AppInitializer> {
  private final ClubInitializerModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<BrazeLogger> brazeLoggerProvider;

  /**
   * Appboy arrives through a Provider, so this factory does not create it; whichever factory backs
   * that Provider does.
   */
  private final Provider<Appboy> appboyProvider;

  public ClubInitializerModule_BrazeInitializerFactory(ClubInitializerModule module,
      Provider<ApiClient> apiClientProvider, Provider<AppPreferences> preferencesProvider,
      Provider<BrazeLogger> brazeLoggerProvider, Provider<Appboy> appboyProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.brazeLoggerProvider = brazeLoggerProvider;
    this.appboyProvider = appboyProvider;
  }

  @Override
  public AppInitializer get() {
    // Each provider is called once per get(), in parameter order, just before the module call. A
    // failure in any of them prevents the initializer from being built.
    return proxyBrazeInitializer(module, apiClientProvider.get(), preferencesProvider.get(), brazeLoggerProvider.get(), appboyProvider.get());
  }

  public static ClubInitializerModule_BrazeInitializerFactory create(ClubInitializerModule module,
      Provider<ApiClient> apiClientProvider, Provider<AppPreferences> preferencesProvider,
      Provider<BrazeLogger> brazeLoggerProvider, Provider<Appboy> appboyProvider) {
    return new ClubInitializerModule_BrazeInitializerFactory(module, apiClientProvider, preferencesProvider, brazeLoggerProvider, appboyProvider);
  }

  /**
   * Parameter order is ApiClient, AppPreferences, BrazeLogger, Appboy, matching the module method.
   */
  public static AppInitializer proxyBrazeInitializer(ClubInitializerModule instance,
      ApiClient apiClient, AppPreferences preferences, BrazeLogger brazeLogger, Appboy appboy) {
    AppInitializer initializer = instance.brazeInitializer(apiClient, preferences, brazeLogger, appboy);
    Preconditions.e(initializer);
    return initializer;
  }
}
