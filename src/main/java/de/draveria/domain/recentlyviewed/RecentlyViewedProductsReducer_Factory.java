/*
 * Produces new RecentlyViewedProductsReducer objects, which take no dependencies; create() returns
 * one shared factory instead of allocating a new one.
 */
package de.draveria.domain.recentlyviewed;

import dagger.internal.Factory;

public final class RecentlyViewedProductsReducer_Factory implements Factory<RecentlyViewedProductsReducer> {
  @Override
  public RecentlyViewedProductsReducer get() {
    return newInstance();
  }

  public static RecentlyViewedProductsReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecentlyViewedProductsReducer newInstance() {
    return new RecentlyViewedProductsReducer();
  }

  /**
   * Holds that shared factory; the JVM initializes it once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final RecentlyViewedProductsReducer_Factory INSTANCE = new RecentlyViewedProductsReducer_Factory();
  }
}
