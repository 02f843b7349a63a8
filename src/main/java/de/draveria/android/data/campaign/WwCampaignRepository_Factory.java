/*
 * Builds WwCampaignRepository objects for Dagger from an API client, a recently viewed campaign
 * DAO, a time source, two integers and a boolean flag. get() resolves five providers at once but
 * passes enabledFlagProvider itself. The repository can therefore read the flag whenever it needs
 * it, not just once at creation. The two Integer providers are unboxed into the int parameters of
 * newInstance.
 */
package de.draveria.android.data.campaign;

import dagger.internal.Factory;

import de.draveria.android.data.product.RecentlyViewedCampaignDao;
import de.draveria.android.data.retrofit.ApiClient;
import time.TimeProvider;

import javax.inject.Provider;

public final class WwCampaignRepository_Factory implements Factory<WwCampaignRepository> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<RecentlyViewedCampaignDao> recentlyViewedCampaignDaoProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<Integer> pageSizeProvider;

  private final Provider<Integer> maxItemsProvider;

  private final Provider<Boolean> enabledFlagProvider;

  public WwCampaignRepository_Factory(Provider<ApiClient> apiClientProvider,
      Provider<RecentlyViewedCampaignDao> recentlyViewedCampaignDaoProvider,
      Provider<TimeProvider> timeProvider, Provider<Integer> pageSizeProvider,
      Provider<Integer> maxItemsProvider, Provider<Boolean> enabledFlagProvider) {
    this.apiClientProvider = apiClientProvider;
    this.recentlyViewedCampaignDaoProvider = recentlyViewedCampaignDaoProvider;
    this.timeProvider = timeProvider;
    this.pageSizeProvider = pageSizeProvider;
    this.maxItemsProvider = maxItemsProvider;
    this.enabledFlagProvider = enabledFlagProvider;
  }

  @Override
  public WwCampaignRepository get() {
    // The Integer results are unboxed into int, so a provider returning null throws a
    // NullPointerException here. The flag provider is not called; the repository receives the
    // provider object.
    return newInstance(apiClientProvider.get(), recentlyViewedCampaignDaoProvider.get(), timeProvider.get(), pageSizeProvider.get(), maxItemsProvider.get(), enabledFlagProvider);
  }

  public static WwCampaignRepository_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<RecentlyViewedCampaignDao> recentlyViewedCampaignDaoProvider,
      Provider<TimeProvider> timeProvider, Provider<Integer> pageSizeProvider,
      Provider<Integer> maxItemsProvider, Provider<Boolean> enabledFlagProvider) {
    return new WwCampaignRepository_Factory(apiClientProvider, recentlyViewedCampaignDaoProvider, timeProvider, pageSizeProvider, maxItemsProvider, enabledFlagProvider);
  }

  /**
   * pageSize and maxItems arrive as primitives. For example, providers returning 20 and 100 give
   * the constructor 20 and 100, and this factory does no range check.
   */
  public static WwCampaignRepository newInstance(ApiClient apiClient,
      RecentlyViewedCampaignDao recentlyViewedCampaignDao, TimeProvider timeProvider, int pageSize,
      int maxItems, Provider<Boolean> enabledFlagProvider) {
    return new WwCampaignRepository(apiClient, recentlyViewedCampaignDao, timeProvider, pageSize, maxItems, enabledFlagProvider);
  }
}
