/*
 * Dagger factory for LiveShoppingClosePipControllerImpl, which has no dependencies. One shared
 * factory instance is created through a holder class, and every get call builds a new controller.
 */
package de.draveria.android.bambuser;

import dagger.internal.Factory;

public final class LiveShoppingClosePipControllerImpl_Factory implements Factory<LiveShoppingClosePipControllerImpl> {
  @Override
  public LiveShoppingClosePipControllerImpl get() {
    return newInstance();
  }

  public static LiveShoppingClosePipControllerImpl_Factory getInstance() {
    return InstanceHolder.instance;
  }

  public static LiveShoppingClosePipControllerImpl newInstance() {
    return new LiveShoppingClosePipControllerImpl();
  }

  /**
   * The nested holder class defers creating the factory until getInstance first touches it, and
   * JVM class initialisation makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final LiveShoppingClosePipControllerImpl_Factory instance = new LiveShoppingClosePipControllerImpl_Factory();
  }
}
