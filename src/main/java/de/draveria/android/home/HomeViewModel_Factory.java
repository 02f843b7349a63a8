/*
 * Dagger factory that builds a HomeViewModel from thirteen injected dependencies. The constructor
 * and create only store providers and resolve nothing. Each call to get() asks all thirteen
 * providers for a value and passes the results to newInstance, which calls the view model
 * constructor with the arguments in the same fixed order. Every get() therefore yields a new view
 * model. Whether the reducer, persistence objects and use cases are fresh or shared for each call
 * depends only on the providers supplied. newInstance can also be called directly when the
 * dependencies are already at hand.
 */
package de.draveria.android.home;

import dagger.internal.Factory;

import de.draveria.android.data.persistence.RemoteConfigurationPersistence;
import de.draveria.android.data.persistence.UserPersistence;
import de.draveria.domain.analytics.Analytics;
import de.draveria.domain.configuration.GetConfigurationUseCase;
import de.draveria.domain.doi.ConfirmDoubleOptInUseCase;
import de.draveria.domain.home.HomeReducer;
import de.draveria.domain.login.GetUserInfoUseCase;
import de.draveria.domain.login.LogoutUseCase;
import de.draveria.domain.menu.GetMenuUseCase;
import de.draveria.domain.preferences.AppPreferences;
import de.draveria.domain.recentlyviewed.ClearRecentlyViewedProductsUseCase;
import de.draveria.domain.toggle.ClubAbTestingManager;
import de.draveria.shared.domain.tracking.GetHasSeenCookieBannerUseCase;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Each field holds a provider, not a value, so a dependency is looked up only at the moment a
   * view model is built.
   */
  private final Provider<HomeReducer> reducerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<GetMenuUseCase> getMenuUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider;

  private final Provider<ConfirmDoubleOptInUseCase> confirmDoubleOptInUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<RemoteConfigurationPersistence> remoteConfigurationPersistenceProvider;

  private final Provider<UserPersistence> userPersistenceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<GetHasSeenCookieBannerUseCase> getHasSeenCookieBannerUseCaseProvider;

  private final Provider<ClearRecentlyViewedProductsUseCase> clearRecentlyViewedProductsUseCaseProvider;

  private final Provider<ClubAbTestingManager> clubAbTestingManagerProvider;

  /**
   * Stores the thirteen providers in parameter order; nothing is obtained from them here, so
   * building the factory has no side effects on the dependencies.
   */
  public HomeViewModel_Factory(Provider<HomeReducer> reducerProvider,
      Provider<Analytics> analyticsProvider, Provider<GetMenuUseCase> getMenuUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider,
      Provider<ConfirmDoubleOptInUseCase> confirmDoubleOptInUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<RemoteConfigurationPersistence> remoteConfigurationPersistenceProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<GetHasSeenCookieBannerUseCase> getHasSeenCookieBannerUseCaseProvider,
      Provider<ClearRecentlyViewedProductsUseCase> clearRecentlyViewedProductsUseCaseProvider,
      Provider<ClubAbTestingManager> clubAbTestingManagerProvider) {
    this.reducerProvider = reducerProvider;
    this.analyticsProvider = analyticsProvider;
    this.getMenuUseCaseProvider = getMenuUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.getConfigurationUseCaseProvider = getConfigurationUseCaseProvider;
    this.confirmDoubleOptInUseCaseProvider = confirmDoubleOptInUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.remoteConfigurationPersistenceProvider = remoteConfigurationPersistenceProvider;
    this.userPersistenceProvider = userPersistenceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.getHasSeenCookieBannerUseCaseProvider = getHasSeenCookieBannerUseCaseProvider;
    this.clearRecentlyViewedProductsUseCaseProvider = clearRecentlyViewedProductsUseCaseProvider;
    this.clubAbTestingManagerProvider = clubAbTestingManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // All thirteen providers are queried in one expression, left to right in constructor order,
    // and their results go straight into newInstance. If any provider throws, the exception
    // propagates and no view model is returned. Providers that come later in the argument list
    // have not been called by then.
    return newInstance(reducerProvider.get(), analyticsProvider.get(), getMenuUseCaseProvider.get(), logoutUseCaseProvider.get(), getConfigurationUseCaseProvider.get(), confirmDoubleOptInUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), remoteConfigurationPersistenceProvider.get(), userPersistenceProvider.get(), appPreferencesProvider.get(), getHasSeenCookieBannerUseCaseProvider.get(), clearRecentlyViewedProductsUseCaseProvider.get(), clubAbTestingManagerProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory. It takes them in the same order
   * as the constructor and performs no lookups.
   */
  public static HomeViewModel_Factory create(
      Provider<HomeReducer> reducerProvider, Provider<Analytics> analyticsProvider,
      Provider<GetMenuUseCase> getMenuUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider,
      Provider<ConfirmDoubleOptInUseCase> confirmDoubleOptInUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<RemoteConfigurationPersistence> remoteConfigurationPersistenceProvider,
      Provider<UserPersistence> userPersistenceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<GetHasSeenCookieBannerUseCase> getHasSeenCookieBannerUseCaseProvider,
      Provider<ClearRecentlyViewedProductsUseCase> clearRecentlyViewedProductsUseCaseProvider,
      Provider<ClubAbTestingManager> clubAbTestingManagerProvider) {
    // Passes the providers on unchanged and in the same positions; several share no common type,
    // so swapping two of those would not compile.
    return new HomeViewModel_Factory(reducerProvider, analyticsProvider, getMenuUseCaseProvider, logoutUseCaseProvider, getConfigurationUseCaseProvider, confirmDoubleOptInUseCaseProvider, getUserInfoUseCaseProvider, remoteConfigurationPersistenceProvider, userPersistenceProvider, appPreferencesProvider, getHasSeenCookieBannerUseCaseProvider, clearRecentlyViewedProductsUseCaseProvider, clubAbTestingManagerProvider);
  }

  /**
   * Constructs a HomeViewModel from already resolved dependencies, skipping the providers. get()
   * goes through here too, so both routes build the view model the same way.
   */
  public static HomeViewModel newInstance(HomeReducer reducer, Analytics analytics,
      GetMenuUseCase getMenuUseCase, LogoutUseCase logoutUseCase,
      GetConfigurationUseCase getConfigurationUseCase,
      ConfirmDoubleOptInUseCase confirmDoubleOptInUseCase,
      GetUserInfoUseCase getUserInfoUseCase,
      RemoteConfigurationPersistence remoteConfigurationPersistence,
      UserPersistence userPersistence, AppPreferences appPreferences,
      GetHasSeenCookieBannerUseCase getHasSeenCookieBannerUseCase,
      ClearRecentlyViewedProductsUseCase clearRecentlyViewedProductsUseCase,
      ClubAbTestingManager clubAbTestingManager) {
    // The argument order mirrors the HomeViewModel constructor. A parameter added there must be
    // added here, in get(), in create and in the constructor, at matching positions.
    return new HomeViewModel(reducer, analytics, getMenuUseCase, logoutUseCase, getConfigurationUseCase, confirmDoubleOptInUseCase, getUserInfoUseCase, remoteConfigurationPersistence, userPersistence, appPreferences, getHasSeenCookieBannerUseCase, clearRecentlyViewedProductsUseCase, clubAbTestingManager);
  }
}
