/*
 * Builds RouterViewModel for Dagger from ten dependencies. The constructor stores one Provider per
 * dependency. get() resolves every provider at the moment it is called and passes the results, in
 * constructor order, to newInstance, which calls the RouterViewModel constructor directly.
 * create() is the static way to wire the factory. newInstance lets callers that already hold the
 * dependency objects skip the providers.
 */
package de.draveria.android.deeplink;

import dagger.internal.Factory;

import de.draveria.android.data.persistence.SettingsPersistence;
import de.draveria.android.data.persistence.UserPersistence;
import de.draveria.domain.analytics.Analytics;
import de.draveria.domain.deeplink.GetBlacklistedUrlsUseCase;
import de.draveria.domain.deeplink.GetRedirectUrlUseCase;
import de.draveria.domain.deeplink.UrlBuilder;
import de.draveria.domain.login.LoginWithLoginHashUseCase;
import de.draveria.domain.preferences.AppPreferences;
import de.draveria.domain.toggle.ClubAbTestingManager;
import de.draveria.domain.user.SaveUserUseCase;

import javax.inject.Provider;

public final class RouterViewModel_Factory implements Factory<RouterViewModel> {
  /**
   * Providers are kept instead of values, so each get() pulls fresh results from them. Whether
   * those results are shared objects depends on how each Provider was bound.
   */
  private final Provider<UrlBuilder> urlBuilderProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  private final Provider<SettingsPersistence> settingsPersistenceProvider;

  private final Provider<GetBlacklistedUrlsUseCase> getBlacklistedUrlsUseCaseProvider;

  private final Provider<GetRedirectUrlUseCase> getRedirectUrlUseCaseProvider;

  private final Provider<LoginWithLoginHashUseCase> loginWithLoginHashUseCaseProvider;

  private final Provider<SaveUserUseCase> saveUserUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ClubAbTestingManager> clubAbTestingManagerProvider;

  /**
   * Argument order must match the field assignments below and the order get() forwards them in.
   * Every parameter here has a distinct type, so a swapped pair fails to compile instead of
   * silently wiring the wrong dependency.
   */
  public RouterViewModel_Factory(Provider<UrlBuilder> urlBuilderProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<SettingsPersistence> settingsPersistenceProvider,
      Provider<GetBlacklistedUrlsUseCase> getBlacklistedUrlsUseCaseProvider,
      Provider<GetRedirectUrlUseCase> getRedirectUrlUseCaseProvider,
      Provider<LoginWithLoginHashUseCase> loginWithLoginHashUseCaseProvider,
      Provider<SaveUserUseCase> saveUserUseCaseProvider, Provider<Analytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ClubAbTestingManager> clubAbTestingManagerProvider) {
    this.urlBuilderProvider = urlBuilderProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.settingsPersistenceProvider = settingsPersistenceProvider;
    this.getBlacklistedUrlsUseCaseProvider = getBlacklistedUrlsUseCaseProvider;
    this.getRedirectUrlUseCaseProvider = getRedirectUrlUseCaseProvider;
    this.loginWithLoginHashUseCaseProvider = loginWithLoginHashUseCaseProvider;
    this.saveUserUseCaseProvider = saveUserUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.clubAbTestingManagerProvider = clubAbTestingManagerProvider;
  }

  @Override
  public RouterViewModel get() {
    // Calls each provider's get() once per RouterViewModel, from left to right as Java evaluates
    // arguments. If one provider throws, no view model is built and the providers after it are
    // never asked. Two calls to this method yield two separate RouterViewModel objects.
    return newInstance(urlBuilderProvider.get(), userPersistenceProvider.get(), settingsPersistenceProvider.get(), getBlacklistedUrlsUseCaseProvider.get(), getRedirectUrlUseCaseProvider.get(), loginWithLoginHashUseCaseProvider.get(), saveUserUseCaseProvider.get(), analyticsProvider.get(), appPreferencesProvider.get(), clubAbTestingManagerProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the holder-based factories that take no
   * dependencies. The providers are stored as given, with no null check here.
   */
  public static RouterViewModel_Factory create(Provider<UrlBuilder> urlBuilderProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<SettingsPersistence> settingsPersistenceProvider,
      Provider<GetBlacklistedUrlsUseCase> getBlacklistedUrlsUseCaseProvider,
      Provider<GetRedirectUrlUseCase> getRedirectUrlUseCaseProvider,
      Provider<LoginWithLoginHashUseCase> loginWithLoginHashUseCaseProvider,
      Provider<SaveUserUseCase> saveUserUseCaseProvider, Provider<Analytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ClubAbTestingManager> clubAbTestingManagerProvider) {
    return new RouterViewModel_Factory(urlBuilderProvider, userPersistenceProvider, settingsPersistenceProvider, getBlacklistedUrlsUseCaseProvider, getRedirectUrlUseCaseProvider, loginWithLoginHashUseCaseProvider, saveUserUseCaseProvider, analyticsProvider, appPreferencesProvider, clubAbTestingManagerProvider);
  }

  /**
   * Passes the arguments straight to the RouterViewModel constructor. A null argument reaches
   * RouterViewModel unchanged, since nothing here checks it.
   */
  public static RouterViewModel newInstance(UrlBuilder urlBuilder, UserPersistence userPersistence,
      SettingsPersistence settingsPersistence,
      GetBlacklistedUrlsUseCase getBlacklistedUrlsUseCase,
      GetRedirectUrlUseCase getRedirectUrlUseCase,
      LoginWithLoginHashUseCase loginWithLoginHashUseCase, SaveUserUseCase saveUserUseCase,
      Analytics analytics, AppPreferences appPreferences,
      ClubAbTestingManager clubAbTestingManager) {
    return new RouterViewModel(urlBuilder, userPersistence, settingsPersistence, getBlacklistedUrlsUseCase, getRedirectUrlUseCase, loginWithLoginHashUseCase, saveUserUseCase, analytics, appPreferences, clubAbTestingManager);
  }
}
