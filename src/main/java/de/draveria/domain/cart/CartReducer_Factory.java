/*
 * Hands out new CartReducer objects with no dependencies, through a single factory that create()
 * returns from a lazily initialized holder class.
 */
package de.draveria.domain.cart;

import dagger.internal.Factory;

public final class CartReducer_Factory implements Factory<CartReducer> {
  @Override
  public CartReducer get() {
    return newInstance();
  }

  public static CartReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartReducer newInstance() {
    return new CartReducer();
  }

  private static final class InstanceHolder {
    private static final CartReducer_Factory INSTANCE = new CartReducer_Factory();
  }
}
