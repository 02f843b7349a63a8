/*
 * Supplies an LruCache from String keys to CachedValue<Object> entries, created by the module
 * object's cachedValueLruCache method with no further inputs.
 */
package de.draveria.android.di.modules;

import android.util.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.shared.domain.base.usecase.cache.CachedValue;

/**
 * Entries are typed CachedValue<Object>, so code reading from this cache must cast the contents
 * back to the type it stored.
 */
public final class ClubLocalDataModule_ProvideLruCacheFactory implements Factory<LruCache<String, CachedValue<Object>>> {
  private final ClubLocalDataModule module;

  public ClubLocalDataModule_ProvideLruCacheFactory(ClubLocalDataModule module) {
    this.module = module;
  }

  @Override
  public LruCache<String, CachedValue<Object>> get() {
    return proxyProvideLruCache(module);
  }

  public static ClubLocalDataModule_ProvideLruCacheFactory create(ClubLocalDataModule module) {
    return new ClubLocalDataModule_ProvideLruCacheFactory(module);
  }

  /**
   * Capacity and entry sizing are decided inside cachedValueLruCache, not in this factory.
   */
  public static LruCache<String, CachedValue<Object>> proxyProvideLruCache(
      ClubLocalDataModule instance) {
    LruCache<String, CachedValue<Object>> cache = instance.cachedValueLruCache();
    Preconditions.e(cache);
    return cache;
  }
}
