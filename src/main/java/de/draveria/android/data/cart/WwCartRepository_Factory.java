/*
 * Creates WwCartRepository objects for Dagger from an ApiClient, a CachedValueFactory and an
 * android.util.LruCache keyed by String that holds CachedValue entries. get() resolves the three
 * providers in that order and hands them to newInstance, which calls the repository constructor.
 * create only wraps the providers.
 */
package de.draveria.android.data.cart;

import android.util.LruCache;

import dagger.internal.Factory;

import de.draveria.android.data.retrofit.ApiClient;
import de.draveria.shared.domain.base.usecase.cache.CachedValue;
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory;

import javax.inject.Provider;

public final class WwCartRepository_Factory implements Factory<WwCartRepository> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<CachedValueFactory> cachedValueFactoryProvider;

  /**
   * Whether separate repositories share one cache depends on how this provider is bound. This
   * factory asks it again on every get() and passes the result straight on.
   */
  private final Provider<LruCache<String, CachedValue<Object>>> cartCacheProvider;

  public WwCartRepository_Factory(Provider<ApiClient> apiClientProvider,
      Provider<CachedValueFactory> cachedValueFactoryProvider,
      Provider<LruCache<String, CachedValue<Object>>> cartCacheProvider) {
    this.apiClientProvider = apiClientProvider;
    this.cachedValueFactoryProvider = cachedValueFactoryProvider;
    this.cartCacheProvider = cartCacheProvider;
  }

  @Override
  public WwCartRepository get() {
    return newInstance(apiClientProvider.get(), cachedValueFactoryProvider.get(), cartCacheProvider.get());
  }

  public static WwCartRepository_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<CachedValueFactory> cachedValueFactoryProvider,
      Provider<LruCache<String, CachedValue<Object>>> cartCacheProvider) {
    return new WwCartRepository_Factory(apiClientProvider, cachedValueFactoryProvider, cartCacheProvider);
  }

  public static WwCartRepository newInstance(ApiClient apiClient,
      CachedValueFactory cachedValueFactory, LruCache<String, CachedValue<Object>> cartCache) {
    return new WwCartRepository(apiClient, cachedValueFactory, cartCache);
  }
}
