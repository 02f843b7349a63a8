/*
 * Supplies the analytics AppInitializer by taking an Analytics, a PackageResolver and an
 * AppPreferences from their providers and handing them to
 * ClubInitializerModule.Companion.analyticsInitializer(). A caller can build the factory through
 * create() and call get(), or call provideAnalyticsInitializer() directly with instances it
 * already has. Both paths end in the same null check.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.domain.analytics.Analytics;
import de.draveria.domain.preferences.AppPreferences;
import de.draveria.shared.domain.packageinfo.PackageResolver;
import de.draveria.shared.initializer.AppInitializer;

import javax.inject.Provider;

public final class ClubInitializerModule_Companion_AnalyticsInitializerFactory implements Factory<AppInitializer> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PackageResolver> packageResolverProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ClubInitializerModule_Companion_AnalyticsInitializerFactory(
      Provider<Analytics> analyticsProvider, Provider<PackageResolver> packageResolverProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.packageResolverProvider = packageResolverProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public AppInitializer get() {
    // Each call asks all three providers again and runs the module method again; this factory
    // caches nothing.
    return provideAnalyticsInitializer(analyticsProvider.get(), packageResolverProvider.get(), appPreferencesProvider.get());
  }

  public static ClubInitializerModule_Companion_AnalyticsInitializerFactory create(
      Provider<Analytics> analyticsProvider, Provider<PackageResolver> packageResolverProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ClubInitializerModule_Companion_AnalyticsInitializerFactory(analyticsProvider, packageResolverProvider, appPreferencesProvider);
  }

  public static AppInitializer provideAnalyticsInitializer(Analytics analytics,
      PackageResolver packageResolver, AppPreferences appPreferences) {
    // checkNotNull throws a NullPointerException carrying this message when the module method
    // returns null, so a null is never handed out as an initializer.
    return Preconditions.checkNotNull(ClubInitializerModule.Companion.analyticsInitializer(analytics, packageResolver, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
