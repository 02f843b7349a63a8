/*
 * Produces the AppInitializer for the anonymous UUID. It passes an AppPreferences, a TimeProvider
 * and a UUIDGenerator to the module's clubAnonymousUuidInitializer method. Each get() fetches all
 * three from their providers, in that order, before the module call.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.domain.preferences.AppPreferences;
import time.TimeProvider;
import de.draveria.shared.initializer.AppInitializer;
import de.draveria.util.UUIDGenerator;

import javax.inject.Provider;

public final class ClubInitializerModule_AnonymousUUIDInitializerFactory implements Factory<AppInitializer> {
  private final ClubInitializerModule module;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<UUIDGenerator> uuidGeneratorProvider;

  public ClubInitializerModule_AnonymousUUIDInitializerFactory(ClubInitializerModule module,
      Provider<AppPreferences> preferencesProvider, Provider<TimeProvider> timeProviderProvider,
      Provider<UUIDGenerator> uuidGeneratorProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.uuidGeneratorProvider = uuidGeneratorProvider;
  }

  @Override
  public AppInitializer get() {
    // Java evaluates the arguments left to right, so preferences are obtained before the
    // TimeProvider and the UUIDGenerator. An exception from any provider stops the module call.
    return proxyAnonymousUUIDInitializer(module, preferencesProvider.get(), timeProviderProvider.get(), uuidGeneratorProvider.get());
  }

  /**
   * create() takes the same arguments as the constructor and only wraps it.
   */
  public static ClubInitializerModule_AnonymousUUIDInitializerFactory create(
      ClubInitializerModule module, Provider<AppPreferences> preferencesProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<UUIDGenerator> uuidGeneratorProvider) {
    return new ClubInitializerModule_AnonymousUUIDInitializerFactory(module, preferencesProvider, timeProviderProvider, uuidGeneratorProvider);
  }

  /**
   * Static entry point, so the initializer can be built from ready values without going through
   * providers; the module object must be supplied because the target is an instance method.
   */
  public static AppInitializer proxyAnonymousUUIDInitializer(ClubInitializerModule instance,
      AppPreferences preferences, TimeProvider timeProvider, UUIDGenerator uuidGenerator) {
    AppInitializer initializer = instance.clubAnonymousUuidInitializer(preferences, timeProvider, uuidGenerator);
    Preconditions.e(initializer);
    return initializer;
  }
}
