/*
 * Dagger factory for PdpTransitionCache. get() makes a new cache on every call. create() returns
 * one shared factory, which InstanceHolder builds on first use.
 */
package de.draveria.android.presentation.utils;

import dagger.internal.Factory;

public final class PdpTransitionCache_Factory implements Factory<PdpTransitionCache> {
  @Override
  public PdpTransitionCache get() {
    return newInstance();
  }

  public static PdpTransitionCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PdpTransitionCache newInstance() {
    return new PdpTransitionCache();
  }

  private static final class InstanceHolder {
    private static final PdpTransitionCache_Factory INSTANCE = new PdpTransitionCache_Factory();
  }
}
