/*
 * Supplies the AppInitializer built by ClubInitializerModule.Companion.brazeInitializer() from
 * four dependencies: an ApiClient, AppPreferences, a BrazeLogger and an Appboy instance. The
 * constructor only stores the four providers, and nothing is fetched until get() runs. The static
 * provide method lets a caller pass ready instances and skip the providers.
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

public final class ClubInitializerModule_Companion_BrazeInitializerFactory implements Factory<AppInitializer> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<BrazeLogger> brazeLoggerProvider;

  private final Provider<Appboy> appboyProvider;

  /**
   * The providers are stored in the same order as the module method's parameters, and get() passes
   * them on by position.
   */
  public ClubInitializerModule_Companion_BrazeInitializerFactory(
      Provider<ApiClient> apiClientProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<BrazeLogger> brazeLoggerProvider, Provider<Appboy> appboyProvider) {
    this.apiClientProvider = apiClientProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.brazeLoggerProvider = brazeLoggerProvider;
    this.appboyProvider = appboyProvider;
  }

  @Override
  public AppInitializer get() {
    // All four providers are asked on every call, ApiClient first and Appboy last, and the module
    // method's result is not cached.
    return provideBrazeInitializer(apiClientProvider.get(), appPreferencesProvider.get(), brazeLoggerProvider.get(), appboyProvider.get());
  }

  public static ClubInitializerModule_Companion_BrazeInitializerFactory create(
      Provider<ApiClient> apiClientProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<BrazeLogger> brazeLoggerProvider, Provider<Appboy> appboyProvider) {
    return new ClubInitializerModule_Companion_BrazeInitializerFactory(apiClientProvider, appPreferencesProvider, brazeLoggerProvider, appboyProvider);
  }

  public static AppInitializer provideBrazeInitializer(ApiClient apiClient,
      AppPreferences appPreferences, BrazeLogger brazeLogger, Appboy appboy) {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(ClubInitializerModule.Companion.brazeInitializer(apiClient, appPreferences, brazeLogger, appboy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
