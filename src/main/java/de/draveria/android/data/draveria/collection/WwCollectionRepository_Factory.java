/*
 * Supplies WwCollectionRepository instances for dependency injection: get() takes an ApiClient
 * from the stored provider and passes it to newInstance(), which calls the repository constructor,
 * so each call yields a new repository.
 */
package de.draveria.android.data.draveria.collection;

import dagger.internal.Factory;

import de.draveria.android.data.retrofit.ApiClient;

import javax.inject.Provider;

public final class WwCollectionRepository_Factory implements Factory<WwCollectionRepository> {
  private final Provider<ApiClient> apiClientProvider;

  public WwCollectionRepository_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public WwCollectionRepository get() {
    // The ApiClient is fetched again on every call, so repositories share one client only if the
    // provider returns the same object.
    return newInstance(apiClientProvider.get());
  }

  public static WwCollectionRepository_Factory create(Provider<ApiClient> apiClientProvider) {
    return new WwCollectionRepository_Factory(apiClientProvider);
  }

  public static WwCollectionRepository newInstance(ApiClient apiClient) {
    return new WwCollectionRepository(apiClient);
  }
}
