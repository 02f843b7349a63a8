/*
 * Hands out new DiscoveryOverlayReducer objects to Dagger through one shared factory, because the
 * reducer takes no constructor arguments.
 */
package de.draveria.domain.discovery;

import dagger.internal.Factory;

public final class DiscoveryOverlayReducer_Factory
    implements Factory<DiscoveryOverlayReducer> {
  /**
   * Creates the single factory lazily on the first create() call and relies on JVM class
   * initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final DiscoveryOverlayReducer_Factory INSTANCE = new DiscoveryOverlayReducer_Factory();
  }

  public static DiscoveryOverlayReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscoveryOverlayReducer newInstance() {
    return new DiscoveryOverlayReducer();
  }

  @Override
  public DiscoveryOverlayReducer get() {
    return newInstance();
  }
}
