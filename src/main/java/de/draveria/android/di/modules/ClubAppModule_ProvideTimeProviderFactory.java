/*
 * Provides the TimeProvider with no inputs by delegating to ClubAppModule.provideTimeProvider.
 * create() returns one shared factory, which holds no state.
 */
package de.draveria.android.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import time.TimeProvider;

public final class ClubAppModule_ProvideTimeProviderFactory implements Factory<TimeProvider> {
  @Override
  public TimeProvider get() {
    return proxyProvideTimeProvider();
  }

  public static ClubAppModule_ProvideTimeProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeProvider proxyProvideTimeProvider() {
    TimeProvider provider = ClubAppModule.provideTimeProvider();
    Preconditions.e(provider);
    return provider;
  }

  /**
   * The holder is loaded on first use of INSTANCE, so class initialization creates the factory
   * once and lazily.
   */
  private static final class InstanceHolder {
    private static final ClubAppModule_ProvideTimeProviderFactory INSTANCE = new ClubAppModule_ProvideTimeProviderFactory();
  }
}
