/*
 * Provides an LruCache keyed by String with CachedValue<Object> entries, obtained from
 * ClubAppModule.createLruCache and null-checked.
 */
package de.draveria.android.di;

import android.util.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.draveria.shared.domain.base.usecase.cache.CachedValue;

public final class ClubAppModule_ProvideLruCacheFactory implements Factory<LruCache<String, CachedValue<Object>>> {
  @Override
  public LruCache<String, CachedValue<Object>> get() {
    // Each call goes back to createLruCache. Whether callers share one cache depends on how the
    // component binds this factory, not on the factory itself.
    return provideLruCache();
  }

  public static ClubAppModule_ProvideLruCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LruCache<String, CachedValue<Object>> provideLruCache() {
    LruCache<String, CachedValue<Object>> cache = ClubAppModule.createLruCache();
    Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
    return cache;
  }

  /**
   * Lazy holder: INSTANCE is built once, on the first use of create().
   */
  private static final class InstanceHolder {
    private static final ClubAppModule_ProvideLruCacheFactory INSTANCE = new ClubAppModule_ProvideLruCacheFactory();
  }
}
