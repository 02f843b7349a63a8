/*
 * Supplies WwDeeplinkRepository objects to Dagger from an OkHttpClient provider and an
 * AssociationFileMapper provider. On each get() it resolves both providers and hands the results
 * to newInstance. Nothing is memoised, so each call constructs a fresh repository; create and the
 * public constructor are two ways to obtain the same kind of factory.
 */
package de.draveria.android.data.deeplink;

import dagger.internal.Factory;

import de.draveria.domain.deeplink.AssociationFileMapper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final  class WwDeeplinkRepository_Factory implements Factory<WwDeeplinkRepository> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AssociationFileMapper> associationFileMapperProvider;

  public WwDeeplinkRepository_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<AssociationFileMapper> associationFileMapperProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.associationFileMapperProvider = associationFileMapperProvider;
  }

  @Override
  public WwDeeplinkRepository get() {
    return newInstance(okHttpClientProvider.get(), associationFileMapperProvider.get());
  }

  public static WwDeeplinkRepository_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<AssociationFileMapper> associationFileMapperProvider) {
    return new WwDeeplinkRepository_Factory(okHttpClientProvider, associationFileMapperProvider);
  }

  /**
   * Lets callers build a repository from dependencies they already hold, bypassing the providers
   * entirely.
   */
  public static WwDeeplinkRepository newInstance(OkHttpClient okHttpClient,
      AssociationFileMapper associationFileMapper) {
    return new WwDeeplinkRepository(okHttpClient, associationFileMapper);
  }
}
