/*
 * Dagger factory that builds a HomeNavigationViewModel from five injected dependencies. The
 * constructor, and the static create that wraps it, only store providers. Each get() then asks
 * every provider for a value and hands the five values to newInstance in constructor-argument
 * order, so every call produces a new view model. Whether the dependencies themselves are shared
 * between view models is up to the providers passed in.
 */
package de.draveria.android.home;

import dagger.internal.Factory;

import de.draveria.android.data.persistence.RemoteConfigurationPersistence;
import de.draveria.domain.analytics.Analytics;
import de.draveria.domain.configuration.GetConfigurationUseCase;
import de.draveria.domain.configuration.GetPreloadedConfigurationUseCase;
import de.draveria.domain.home.CallaRiaRouter;

import javax.inject.Provider;

public final class HomeNavigationViewModel_Factory implements Factory<HomeNavigationViewModel> {
  /**
   * Providers are kept rather than resolved values, so no dependency is obtained until get() runs.
   */
  private final Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider;

  private final Provider<GetPreloadedConfigurationUseCase> getPreloadedConfigurationUseCaseProvider;

  private final Provider<RemoteConfigurationPersistence> remoteConfigurationPersistenceProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CallaRiaRouter> callaRiaRouterProvider;

  public HomeNavigationViewModel_Factory(
      Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider,
      Provider<GetPreloadedConfigurationUseCase> getPreloadedConfigurationUseCaseProvider,
      Provider<RemoteConfigurationPersistence> remoteConfigurationPersistenceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CallaRiaRouter> callaRiaRouterProvider) {
    this.getConfigurationUseCaseProvider = getConfigurationUseCaseProvider;
    this.getPreloadedConfigurationUseCaseProvider = getPreloadedConfigurationUseCaseProvider;
    this.remoteConfigurationPersistenceProvider = remoteConfigurationPersistenceProvider;
    this.analyticsProvider = analyticsProvider;
    this.callaRiaRouterProvider = callaRiaRouterProvider;
  }

  @Override
  public HomeNavigationViewModel get() {
    // The providers are queried in the same order as the view model's constructor parameters.
    // Reordering them here without changing newInstance would shift arguments to the wrong
    // parameters, or fail to compile if the types differ.
    return newInstance(
        getConfigurationUseCaseProvider.get(),
        getPreloadedConfigurationUseCaseProvider.get(),
        remoteConfigurationPersistenceProvider.get(),
        analyticsProvider.get(),
        callaRiaRouterProvider.get());
  }

  /**
   * Static entry point that wraps the five providers in a new factory without resolving any of
   * them.
   */
  public static HomeNavigationViewModel_Factory create(
      Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider,
      Provider<GetPreloadedConfigurationUseCase> getPreloadedConfigurationUseCaseProvider,
      Provider<RemoteConfigurationPersistence> remoteConfigurationPersistenceProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CallaRiaRouter> callaRiaRouterProvider) {
    return new HomeNavigationViewModel_Factory(
        getConfigurationUseCaseProvider,
        getPreloadedConfigurationUseCaseProvider,
        remoteConfigurationPersistenceProvider,
        analyticsProvider,
        callaRiaRouterProvider);
  }

  /**
   * Builds the view model directly from ready-made dependencies, bypassing the providers. get()
   * also uses it, so both paths construct the view model the same way.
   */
  public static HomeNavigationViewModel newInstance(GetConfigurationUseCase getConfigurationUseCase,
      GetPreloadedConfigurationUseCase getPreloadedConfigurationUseCase,
      RemoteConfigurationPersistence remoteConfigurationPersistence, Analytics analytics,
      CallaRiaRouter callaRiaRouter) {
    return new HomeNavigationViewModel(getConfigurationUseCase, getPreloadedConfigurationUseCase, remoteConfigurationPersistence, analytics, callaRiaRouter);
  }
}
