/*
 * Builds the analytics AppInitializer from three dependencies. get() pulls an Analytics, a
 * PackageResolver and an AppPreferences from their providers and hands them, with the module
 * object, to ClubInitializerModule.analyticsInitializer. The providers are read only when get()
 * runs, not at construction, so building this factory creates none of those dependencies.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.domain.analytics.Analytics;
import de.draveria.domain.preferences.AppPreferences;
import de.draveria.shared.domain.packageinfo.PackageResolver;
import de.draveria.shared.initializer.AppInitializer;

import javax.inject.Provider;

public final class ClubInitializerModule_AnalyticsInitializerFactory implements Factory<AppInitializer> {
  private final ClubInitializerModule module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PackageResolver> resolverProvider;

  private final Provider<AppPreferences> preferencesProvider;

  /**
   * Stores providers rather than values, so each get() obtains instances at call time.
   */
  public ClubInitializerModule_AnalyticsInitializerFactory(ClubInitializerModule module,
      Provider<Analytics> analyticsProvider, Provider<PackageResolver> resolverProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.resolverProvider = resolverProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppInitializer get() {
    // Argument order must match the proxy's parameter list: analytics, resolver, preferences.
    return proxyAnalyticsInitializer(module, analyticsProvider.get(), resolverProvider.get(), preferencesProvider.get());
  }

  public static ClubInitializerModule_AnalyticsInitializerFactory create(
      ClubInitializerModule module, Provider<Analytics> analyticsProvider,
      Provider<PackageResolver> resolverProvider, Provider<AppPreferences> preferencesProvider) {
    return new ClubInitializerModule_AnalyticsInitializerFactory(module, analyticsProvider, resolverProvider, preferencesProvider);
  }

  /**
   * Takes the module as an explicit first parameter because analyticsInitializer is an instance
   * method.
   */
  public static AppInitializer proxyAnalyticsInitializer(ClubInitializerModule instance,
      Analytics analytics, PackageResolver resolver, AppPreferences preferences) {
    AppInitializer initializer = instance.analyticsInitializer(analytics, resolver, preferences);
    Preconditions.e(initializer);
    return initializer;
  }
}
