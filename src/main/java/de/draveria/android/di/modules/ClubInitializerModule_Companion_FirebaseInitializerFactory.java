/*
 * Supplies the AppInitializer returned by ClubInitializerModule.Companion.firebaseInitializer(),
 * which needs no dependencies, and throws a NullPointerException if that method returns null.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.shared.initializer.AppInitializer;

public final class ClubInitializerModule_Companion_FirebaseInitializerFactory implements Factory<AppInitializer> {
  @Override
  public AppInitializer get() {
    return provideFirebaseInitializer();
  }

  public static ClubInitializerModule_Companion_FirebaseInitializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppInitializer provideFirebaseInitializer() {
    return Preconditions.checkNotNull(ClubInitializerModule.Companion.firebaseInitializer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This holder is loaded only when create() first touches it, and it keeps one shared factory,
   * which works because the factory holds no state.
   */
  private static final class InstanceHolder {
    private static final ClubInitializerModule_Companion_FirebaseInitializerFactory INSTANCE = new ClubInitializerModule_Companion_FirebaseInitializerFactory();
  }
}
