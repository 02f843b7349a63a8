/*
 * Supplies WwWelmeLinRepository instances for dependency injection, pairing an ApiClient and
 * UpcomingDao with a user id, a country, a CachedValueFactory and an LruCache of CachedValue
 * entries keyed by String. create() wraps the six providers, get() resolves them, and
 * newInstance() passes the values straight to the constructor in the same order.
 */
package de.draveria.android.data.upcoming;

import android.util.LruCache;

import dagger.internal.Factory;

import de.draveria.android.data.retrofit.ApiClient;
import de.draveria.android.data.upcoming.db.UpcomingDao;
import de.draveria.shared.domain.base.usecase.cache.CachedValue;
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory;

import javax.inject.Provider;

/**
 * Builds WwWelmeLinRepository from six providers. Each get() resolves every provider
 * again and constructs a new repository, so instances are shared only if the providers themselves
 * return shared objects.
 */
public final class WwWelmeLinRepository_Factory implements Factory<WwWelmeLinRepository> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<UpcomingDao> upcomingDaoProvider;

  /**
   * userIdProvider and countryProvider share the type Provider<String>, so only argument position
   * tells them apart; swapping them in create() or the constructor still compiles.
   */
  private final Provider<String> userIdProvider;

  private final Provider<String> countryProvider;

  private final Provider<CachedValueFactory> cachedValueFactoryProvider;

  private final Provider<LruCache<String, CachedValue<Object>>> lruCacheProvider;

  public WwWelmeLinRepository_Factory(Provider<ApiClient> apiClientProvider,
      Provider<UpcomingDao> upcomingDaoProvider, Provider<String> userIdProvider,
      Provider<String> countryProvider, Provider<CachedValueFactory> cachedValueFactoryProvider,
      Provider<LruCache<String, CachedValue<Object>>> lruCacheProvider) {
    this.apiClientProvider = apiClientProvider;
    this.upcomingDaoProvider = upcomingDaoProvider;
    this.userIdProvider = userIdProvider;
    this.countryProvider = countryProvider;
    this.cachedValueFactoryProvider = cachedValueFactoryProvider;
    this.lruCacheProvider = lruCacheProvider;
  }

  @Override
  public WwWelmeLinRepository get() {
    // Providers are resolved left to right in constructor-parameter order, and each value is read
    // once per get() without being kept by this factory.
    return newInstance(apiClientProvider.get(), upcomingDaoProvider.get(), userIdProvider.get(), countryProvider.get(), cachedValueFactoryProvider.get(), lruCacheProvider.get());
  }

  public static WwWelmeLinRepository_Factory create(
      Provider<ApiClient> apiClientProvider, Provider<UpcomingDao> upcomingDaoProvider,
      Provider<String> userIdProvider, Provider<String> countryProvider,
      Provider<CachedValueFactory> cachedValueFactoryProvider,
      Provider<LruCache<String, CachedValue<Object>>> lruCacheProvider) {
    return new WwWelmeLinRepository_Factory(apiClientProvider, upcomingDaoProvider, userIdProvider, countryProvider, cachedValueFactoryProvider, lruCacheProvider);
  }

  /**
   * Usable without providers when the caller already holds the six values; it adds no checks, so
   * null arguments reach the repository unchanged.
   */
  public static WwWelmeLinRepository newInstance(ApiClient apiClient,
      UpcomingDao upcomingDao, String userId, String country,
      CachedValueFactory cachedValueFactory,
      LruCache<String, CachedValue<Object>> lruCache) {
    return new WwWelmeLinRepository(apiClient, upcomingDao, userId, country, cachedValueFactory, lruCache);
  }
}
