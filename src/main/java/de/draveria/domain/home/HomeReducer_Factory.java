/*
 * Supplies HomeReducer objects to Dagger. One shared factory is built lazily on the first create()
 * call, while get() builds a fresh reducer on every call.
 */
package de.draveria.domain.home;

import dagger.internal.Factory;

public final class HomeReducer_Factory implements Factory<HomeReducer> {
  @Override
  public HomeReducer get() {
    return newInstance();
  }

  public static HomeReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeReducer newInstance() {
    return new HomeReducer();
  }

  private static final class InstanceHolder {
    private static final HomeReducer_Factory INSTANCE = new HomeReducer_Factory();
  }
}
