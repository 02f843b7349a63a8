/*
 * Dagger Factory for CachedValueFactory: construction needs no dependencies, so create() hands out
 * one shared factory and each get() builds a fresh instance.
 */
package de.draveria.shared.domain.base.usecase.cache;

import dagger.internal.Factory;

public final class CachedValueFactory_Factory implements Factory<CachedValueFactory> {
  @Override
  public CachedValueFactory get() {
    return newInstance();
  }

  public static CachedValueFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CachedValueFactory newInstance() {
    return new CachedValueFactory();
  }

  /**
   * JVM class initialisation builds INSTANCE the first time create() touches this holder.
   */
  private static final class InstanceHolder {
    private static final CachedValueFactory_Factory INSTANCE = new CachedValueFactory_Factory();
  }
}
