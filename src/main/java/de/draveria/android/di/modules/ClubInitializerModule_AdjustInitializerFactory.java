/*
 * Supplies an AppInitializer built by the ClubInitializerModule instance's adjustInitializer
 * method, which takes no arguments.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.shared.initializer.AppInitializer;

public final class ClubInitializerModule_AdjustInitializerFactory implements Factory<AppInitializer> {
  /**
   * This factory needs the module object itself, because adjustInitializer is an instance method
   * rather than a static one; get() calls it on this object every time.
   */
  private final ClubInitializerModule module;

  public ClubInitializerModule_AdjustInitializerFactory(ClubInitializerModule module) {
    this.module = module;
  }

  @Override
  public AppInitializer get() {
    return proxyAdjustInitializer(module);
  }

  public static ClubInitializerModule_AdjustInitializerFactory create(ClubInitializerModule module) {
    return new ClubInitializerModule_AdjustInitializerFactory(module);
  }

  public static AppInitializer proxyAdjustInitializer(ClubInitializerModule instance) {
    AppInitializer initializer = instance.adjustInitializer();
    Preconditions.e(initializer);
    return initializer;
  }
}
