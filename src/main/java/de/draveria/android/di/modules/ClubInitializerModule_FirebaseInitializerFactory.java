/*
 * Supplies the Firebase AppInitializer by calling the module object's no-argument
 * firebaseInitializer method on each get().
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.shared.initializer.AppInitializer;

public final class ClubInitializerModule_FirebaseInitializerFactory implements Factory<AppInitializer> {
  private final ClubInitializerModule module;

  public ClubInitializerModule_FirebaseInitializerFactory(ClubInitializerModule module) {
    this.module = module;
  }

  @Override
  public AppInitializer get() {
    return proxyFirebaseInitializer(module);
  }

  public static ClubInitializerModule_FirebaseInitializerFactory create(
      ClubInitializerModule module) {
    return new ClubInitializerModule_FirebaseInitializerFactory(module);
  }

  /**
   * Needs only the module instance; no other dependency feeds this initializer, so nothing is
   * fetched before the call and each invocation reaches the module again.
   */
  public static AppInitializer proxyFirebaseInitializer(ClubInitializerModule instance) {
    AppInitializer initializer = instance.firebaseInitializer();
    Preconditions.e(initializer);
    return initializer;
  }
}
