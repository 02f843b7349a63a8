/*
 * Supplies WwUserRepository instances for dependency injection from an ApiClient, AppSettings,
 * SharedUserPersistence, a UserSession and a Boolean provider; create() stores the five providers
 * and get() builds a repository through newInstance().
 */
package de.draveria.android.data.user;

import dagger.internal.Factory;

import app.preferences3.AppSettings;
import app.preferences3.SharedUserPersistence;
import de.draveria.android.data.retrofit.ApiClient;
import user.session.UserSession;

import javax.inject.Provider;

/**
 * Builds WwUserRepository. Each get() resolves four of the providers again and constructs a new
 * repository.
 */
public final class WwUserRepository_Factory implements Factory<WwUserRepository> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<SharedUserPersistence> userPersistenceProvider;

  private final Provider<UserSession> identityManagerProvider;

  /**
   * Kept as a provider and never resolved here: get() hands the provider object itself to the
   * repository, so the Boolean is read only whenever the repository calls it.
   */
  private final Provider<Boolean> booleanProvider;

  public WwUserRepository_Factory(Provider<ApiClient> apiClientProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<SharedUserPersistence> userPersistenceProvider,
      Provider<UserSession> identityManagerProvider, Provider<Boolean> booleanProvider) {
    this.apiClientProvider = apiClientProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.identityManagerProvider = identityManagerProvider;
    this.booleanProvider = booleanProvider;
  }

  @Override
  public WwUserRepository get() {
    // Argument order must match newInstance(); the last argument is the provider object, not its
    // value, which is why newInstance() takes a Provider<Boolean>.
    return newInstance(apiClientProvider.get(), appSettingsProvider.get(), userPersistenceProvider.get(), identityManagerProvider.get(), booleanProvider);
  }

  public static WwUserRepository_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<SharedUserPersistence> userPersistenceProvider,
      Provider<UserSession> identityManagerProvider, Provider<Boolean> booleanProvider) {
    return new WwUserRepository_Factory(apiClientProvider, appSettingsProvider, userPersistenceProvider, identityManagerProvider, booleanProvider);
  }

  /**
   * Callers outside injection must pass a Provider<Boolean> here, not a plain flag, because the
   * repository constructor takes the provider.
   */
  public static WwUserRepository newInstance(ApiClient apiClient,
      AppSettings appSettings,
      SharedUserPersistence userPersistence, UserSession identityManager,
      Provider<Boolean> isUsermanagementReadyProvider) {
    return new WwUserRepository(apiClient, appSettings, userPersistence, identityManager, isUsermanagementReadyProvider);
  }
}
