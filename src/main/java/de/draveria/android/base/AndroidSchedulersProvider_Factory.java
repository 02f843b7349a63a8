/*
 * Dagger factory for AndroidSchedulersProvider, which has no dependencies. A single shared factory
 * instance comes from getInstance, and each get creates a new provider.
 */
package de.draveria.android.base;

import dagger.internal.Factory;

public final class AndroidSchedulersProvider_Factory implements Factory<AndroidSchedulersProvider> {
  @Override
  public AndroidSchedulersProvider get() {
    return newInstance();
  }

  public static AndroidSchedulersProvider_Factory getInstance() {
    return InstanceHolder.instance;
  }

  public static AndroidSchedulersProvider newInstance() {
    return new AndroidSchedulersProvider();
  }

  /**
   * Holder class that delays building the shared factory until getInstance first needs it.
   */
  private static final class InstanceHolder {
    private static final AndroidSchedulersProvider_Factory instance = new AndroidSchedulersProvider_Factory();
  }
}
