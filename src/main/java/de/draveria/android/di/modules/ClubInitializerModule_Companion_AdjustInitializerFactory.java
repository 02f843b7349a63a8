/*
 * Supplies the AppInitializer returned by ClubInitializerModule.Companion.adjustInitializer() as a
 * Dagger factory, and throws a NullPointerException if that method returns null.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.shared.initializer.AppInitializer;

public final class ClubInitializerModule_Companion_AdjustInitializerFactory implements Factory<AppInitializer> {
  @Override
  public AppInitializer get() {
    return provideAdjustInitializer();
  }

  public static ClubInitializerModule_Companion_AdjustInitializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppInitializer provideAdjustInitializer() {
    return Preconditions.checkNotNull(ClubInitializerModule.Companion.adjustInitializer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is initialized on first access, so create() builds one stateless factory
   * lazily and then returns that same object every time.
   */
  private static final class InstanceHolder {
    private static final ClubInitializerModule_Companion_AdjustInitializerFactory INSTANCE = new ClubInitializerModule_Companion_AdjustInitializerFactory();
  }
}
