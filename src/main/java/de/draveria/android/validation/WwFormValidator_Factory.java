/*
 * Factory for WwFormValidator, which needs no dependencies. create() always returns the same
 * factory, held in InstanceHolder.
 */
package de.draveria.android.validation;

import dagger.internal.Factory;

public final class WwFormValidator_Factory implements Factory<WwFormValidator> {
  @Override
  public WwFormValidator get() {
    return newInstance();
  }

  /**
   * The JVM initializes this holder once, on its first access from create().
   */
  private static final class InstanceHolder {
    private static final WwFormValidator_Factory INSTANCE = new WwFormValidator_Factory();
  }

  public static WwFormValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Builds a new validator on every call; only the factory object is shared.
   */
  public static WwFormValidator newInstance() {
    return new WwFormValidator();
  }
}
