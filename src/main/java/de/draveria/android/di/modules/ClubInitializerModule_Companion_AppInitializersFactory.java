/*
 * Takes a Set of AppInitializer from its provider and turns it into one AppInitializersContainer
 * through ClubInitializerModule.Companion.appInitializers().
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.shared.initializer.AppInitializer;
import de.draveria.shared.initializer.AppInitializersContainer;

import java.util.Set;

import javax.inject.Provider;

public final class ClubInitializerModule_Companion_AppInitializersFactory implements Factory<AppInitializersContainer> {
  private final Provider<Set<AppInitializer>> initializersProvider;

  public ClubInitializerModule_Companion_AppInitializersFactory(
      Provider<Set<AppInitializer>> initializersProvider) {
    this.initializersProvider = initializersProvider;
  }

  @Override
  public AppInitializersContainer get() {
    // The set is requested from the provider on each get(), so the module is also asked for a new
    // container each time.
    return provideAppInitializers(initializersProvider.get());
  }

  public static ClubInitializerModule_Companion_AppInitializersFactory create(
      Provider<Set<AppInitializer>> initializersProvider) {
    return new ClubInitializerModule_Companion_AppInitializersFactory(initializersProvider);
  }

  public static AppInitializersContainer provideAppInitializers(
      Set<AppInitializer> initializers) {
    // An empty set passes through to the module unchanged; only a null container result is
    // rejected, with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(ClubInitializerModule.Companion.appInitializers(initializers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
