/*
 * Supplies ClubAppModule.getSdkVersion as an injectable Integer through one lazily created factory
 * instance that has no dependencies.
 */
package de.draveria.android.di;

import dagger.internal.Factory;

public final class ClubAppModule_ProvideOsVersionFactory implements Factory<Integer> {
  @Override
  public Integer get() {
    // The int is autoboxed and re-read from getSdkVersion on each call.
    return provideOsVersion();
  }

  public static ClubAppModule_ProvideOsVersionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static int provideOsVersion() {
    return ClubAppModule.getSdkVersion();
  }

  private static final class InstanceHolder {
    private static final ClubAppModule_ProvideOsVersionFactory INSTANCE = new ClubAppModule_ProvideOsVersionFactory();
  }
}
