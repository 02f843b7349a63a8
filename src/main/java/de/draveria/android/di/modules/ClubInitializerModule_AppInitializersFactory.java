/*
 * Wraps the whole set of AppInitializer bindings into one AppInitializersContainer: get() obtains
 * the Set from its provider and passes it to the module's appInitializersContainer method.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.shared.initializer.AppInitializer;
import de.draveria.shared.initializer.AppInitializersContainer;

import java.util.Set;

import javax.inject.Provider;

public final class ClubInitializerModule_AppInitializersFactory implements Factory<AppInitializersContainer> {
  private final ClubInitializerModule module;

  /**
   * The initializers arrive as one Set, so the container sees them in that Set's iteration order
   * and holds each equal element at most once.
   */
  private final Provider<Set<AppInitializer>> initializersProvider;

  public ClubInitializerModule_AppInitializersFactory(ClubInitializerModule module,
      Provider<Set<AppInitializer>> initializersProvider) {
    this.module = module;
    this.initializersProvider = initializersProvider;
  }

  @Override
  public AppInitializersContainer get() {
    return proxyAppInitializers(module, initializersProvider.get());
  }

  public static ClubInitializerModule_AppInitializersFactory create(ClubInitializerModule module,
      Provider<Set<AppInitializer>> initializersProvider) {
    return new ClubInitializerModule_AppInitializersFactory(module, initializersProvider);
  }

  /**
   * Whatever the Set holds, including an empty set, goes straight to the module method; no
   * filtering or reordering happens here.
   */
  public static AppInitializersContainer proxyAppInitializers(ClubInitializerModule instance,
      Set<AppInitializer> initializers) {
    AppInitializersContainer container = instance.appInitializersContainer(initializers);
    Preconditions.e(container);
    return container;
  }
}
