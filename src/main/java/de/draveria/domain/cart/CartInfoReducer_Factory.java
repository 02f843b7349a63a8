/*
 * Supplies CartInfoReducer objects, which take no constructor arguments. create() returns one
 * shared factory, while get() and newInstance() build a new reducer on each call.
 */
package de.draveria.domain.cart;

import dagger.internal.Factory;

public final class CartInfoReducer_Factory implements Factory<CartInfoReducer> {
  @Override
  public CartInfoReducer get() {
    return newInstance();
  }

  public static CartInfoReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartInfoReducer newInstance() {
    return new CartInfoReducer();
  }

  /**
   * The JVM initializes this holder class only on first access, so the shared factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final CartInfoReducer_Factory INSTANCE = new CartInfoReducer_Factory();
  }
}
