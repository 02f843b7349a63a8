/*
 * Supplies new DoubleOptInReducer objects to Dagger through a single shared factory, because the
 * reducer has no dependencies.
 */
package de.draveria.domain.doi;

import dagger.internal.Factory;

public final class DoubleOptInReducer_Factory
    implements Factory<DoubleOptInReducer> {
  /**
   * JVM class initialization builds INSTANCE only once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final DoubleOptInReducer_Factory INSTANCE = new DoubleOptInReducer_Factory();
  }

  public static DoubleOptInReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DoubleOptInReducer newInstance() {
    return new DoubleOptInReducer();
  }

  @Override
  public DoubleOptInReducer get() {
    return newInstance();
  }
}
