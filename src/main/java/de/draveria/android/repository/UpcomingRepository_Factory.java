/*
 * Dependency-injection factory that builds an UpcomingRepository from five providers: the DAO, the
 * API client, the logger, the user id and the country. The static create method only wraps the
 * providers. get pulls one value from each and passes them to the static newInstance, which calls
 * the repository constructor directly.
 */
package de.draveria.android.repository;

import dagger.internal.Factory;

import de.draveria.android.data.retrofit.ApiClient;
import de.draveria.android.dp.UpcomingDao;
import de.draveria.domain.braze.BrazeLogger;

import javax.inject.Provider;

public final class UpcomingRepository_Factory implements Factory<UpcomingRepository> {
  private final Provider<UpcomingDao> upcomingDaoProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<BrazeLogger> brazeLoggerProvider;

  /**
   * User id and country are both Provider<String>, so only argument position tells them apart;
   * swapping them in create still compiles but passes the country in as the user id.
   */
  private final Provider<String> userIdProvider;

  private final Provider<String> countryProvider;

  public UpcomingRepository_Factory(Provider<UpcomingDao> upcomingDaoProvider,
      Provider<ApiClient> apiClientProvider, Provider<BrazeLogger> brazeLoggerProvider,
      Provider<String> userIdProvider, Provider<String> countryProvider) {
    this.upcomingDaoProvider = upcomingDaoProvider;
    this.apiClientProvider = apiClientProvider;
    this.brazeLoggerProvider = brazeLoggerProvider;
    this.userIdProvider = userIdProvider;
    this.countryProvider = countryProvider;
  }

  @Override
  public UpcomingRepository get() {
    // Each call asks every provider again and constructs a new repository, so any reuse of
    // instances depends on the providers themselves.
    return newInstance(upcomingDaoProvider.get(), apiClientProvider.get(), brazeLoggerProvider.get(), userIdProvider.get(), countryProvider.get());
  }

  public static UpcomingRepository_Factory create(Provider<UpcomingDao> upcomingDaoProvider,
      Provider<ApiClient> apiClientProvider, Provider<BrazeLogger> brazeLoggerProvider,
      Provider<String> userIdProvider, Provider<String> countryProvider) {
    return new UpcomingRepository_Factory(upcomingDaoProvider, apiClientProvider, brazeLoggerProvider, userIdProvider, countryProvider);
  }

  public static UpcomingRepository newInstance(UpcomingDao upcomingDao, ApiClient apiClient,
      BrazeLogger brazeLogger, String userId, String country) {
    return new UpcomingRepository(upcomingDao, apiClient, brazeLogger, userId, country);
  }
}
