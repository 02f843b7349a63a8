/*
 * Dagger factory that builds a fresh UserConfigsManager on every get() call from a Context and an
 * ApiClient drawn from its two providers.
 */
package de.draveria.android;

import android.content.Context;

import dagger.internal.Factory;

import de.draveria.android.data.retrofit.ApiClient;

import javax.inject.Provider;

public final class UserConfigsManager_Factory implements Factory<UserConfigsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiClientProvider;

  public UserConfigsManager_Factory(Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider) {
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public UserConfigsManager get() {
    // Both providers are queried on each call, so every instance gets whatever the providers
    // supply at that moment.
    return newInstance(contextProvider.get(), apiClientProvider.get());
  }

  public static UserConfigsManager_Factory create(Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider) {
    return new UserConfigsManager_Factory(contextProvider, apiClientProvider);
  }

  /**
   * Constructs from already resolved dependencies; get() routes through here after resolving both
   * providers.
   */
  public static UserConfigsManager newInstance(Context context, ApiClient apiClient) {
    return new UserConfigsManager(context, apiClient);
  }
}
