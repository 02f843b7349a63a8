/*
 * Supplies the AppInitializer built by ClubInitializerModule.Companion.anonymousUUIDInitializer()
 * from an AppPreferences instance, either through get() on a factory from create() or through the
 * static provide method.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.domain.preferences.AppPreferences;
import de.draveria.shared.initializer.AppInitializer;

import javax.inject.Provider;

public final class ClubInitializerModule_Companion_AnonymousUUIDInitializerFactory implements Factory<AppInitializer> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public ClubInitializerModule_Companion_AnonymousUUIDInitializerFactory(
      Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public AppInitializer get() {
    // AppPreferences is fetched from its provider on every get(), and the module method runs again
    // each time.
    return provideAnonymousUuidInitializer(appPreferencesProvider.get());
  }

  public static ClubInitializerModule_Companion_AnonymousUUIDInitializerFactory create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new ClubInitializerModule_Companion_AnonymousUUIDInitializerFactory(appPreferencesProvider);
  }

  public static AppInitializer provideAnonymousUuidInitializer(AppPreferences appPreferences) {
    // A null from the module method ends in a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(ClubInitializerModule.Companion.anonymousUUIDInitializer(appPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
