/*
 * A Dagger factory whose get calls ClubAppModule.provideIsEspresso on every call, with no caching,
 * while create hands out one shared factory instance.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;

public final class ClubAppModule_ProvideIsEspressoFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEspresso();
  }

  public static ClubAppModule_ProvideIsEspressoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEspresso() {
    return ClubAppModule.provideIsEspresso();
  }

  /**
   * The JVM initialises the holder class on the first create call, so the single instance is built
   * lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ClubAppModule_ProvideIsEspressoFactory INSTANCE = new ClubAppModule_ProvideIsEspressoFactory();
  }
}
