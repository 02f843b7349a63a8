/*
 * Produces new ProductDetailsReducer objects, which need no dependencies, through one factory
 * shared by all create() calls.
 */
package de.draveria.domain.product;

import dagger.internal.Factory;

public final class ProductDetailsReducer_Factory implements Factory<ProductDetailsReducer> {
  @Override
  public ProductDetailsReducer get() {
    return newInstance();
  }

  public static ProductDetailsReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductDetailsReducer newInstance() {
    return new ProductDetailsReducer();
  }

  /**
   * Creates that shared factory on first access through JVM class initialization, which runs only
   * once.
   */
  private static final class InstanceHolder {
    private static final ProductDetailsReducer_Factory INSTANCE = new ProductDetailsReducer_Factory();
  }
}
