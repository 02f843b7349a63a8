/*
 * Provides the WebKit CookieManager with no inputs: get() delegates to
 * ClubAppModule.provideCookieManager. create() hands out one shared factory because the factory
 * keeps no state.
 */
package de.draveria.android.di.modules;

import android.webkit.CookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClubAppModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
  @Override
  public CookieManager get() {
    return proxyProvideCookieManager();
  }

  public static ClubAppModule_ProvideCookieManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CookieManager proxyProvideCookieManager() {
    CookieManager manager = ClubAppModule.provideCookieManager();
    Preconditions.e(manager);
    return manager;
  }

  /**
   * The JVM initializes this holder class on first access to INSTANCE, so the single factory is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ClubAppModule_ProvideCookieManagerFactory INSTANCE = new ClubAppModule_ProvideCookieManagerFactory();
  }
}
