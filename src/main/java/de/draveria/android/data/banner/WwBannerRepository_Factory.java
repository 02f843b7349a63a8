/*
 * Produces WwBannerRepository objects for Dagger from a single ApiClient provider. get() asks the
 * provider for a client each time and hands it to newInstance. create stores the provider without
 * resolving it.
 */
package de.draveria.android.data.banner;

import dagger.internal.Factory;

import de.draveria.android.data.retrofit.ApiClient;

import javax.inject.Provider;

public final class WwBannerRepository_Factory implements Factory<WwBannerRepository> {
  private final Provider<ApiClient> apiClientProvider;

  public WwBannerRepository_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public WwBannerRepository get() {
    return newInstance(apiClientProvider.get());
  }

  public static WwBannerRepository_Factory create(Provider<ApiClient> apiClientProvider) {
    return new WwBannerRepository_Factory(apiClientProvider);
  }

  public static WwBannerRepository newInstance(ApiClient apiClient) {
    return new WwBannerRepository(apiClient);
  }
}
