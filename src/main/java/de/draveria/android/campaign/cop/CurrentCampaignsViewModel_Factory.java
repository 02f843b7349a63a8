/*
 * Supplies CurrentCampaignsViewModel instances for Dagger from seven providers that match the view
 * model's constructor one for one. The providers are only stored, either at construction or
 * through create. get() resolves each provider once, in declaration order, and passes the results
 * to newInstance, which calls the constructor. So every get() yields a new view model, while the
 * factory itself can be reused.
 */
package de.draveria.android.campaign.cop;

import dagger.internal.Factory;

import de.draveria.domain.analytics.Analytics;
import de.draveria.domain.banner.DismissHeaderBarBannerUseCase;
import de.draveria.domain.braze.BrazeLogger;
import de.draveria.domain.campaign.GetCurrentCampaignsUseCase;
import de.draveria.domain.campaign.cop.CurrentCampaignsReducer;
import de.draveria.domain.recentlyviewed.GetRecentlyViewedProductsUseCase;
import de.draveria.domain.upcoming.GetWelmeLinUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurrentCampaignsViewModel_Factory implements Factory<CurrentCampaignsViewModel> {
  private final Provider<CurrentCampaignsReducer> currentCampaignsReducerProvider;

  private final Provider<GetCurrentCampaignsUseCase> getCurrentCampaignsUseCaseProvider;

  // GetWelmeLinUseCase is also injected into UpcomingViewModel_Factory. The two factories hold
  // separate providers, and whether they hand out the same object depends on how those providers
  // are bound.
  private final Provider<GetWelmeLinUseCase> getWelmeLinUseCaseProvider;

  private final Provider<DismissHeaderBarBannerUseCase> dismissHeaderBarBannerUseCaseProvider;

  private final Provider<GetRecentlyViewedProductsUseCase> getRecentlyViewedProductsUseCaseProvider;

  // BrazeLogger and Analytics are the last two parameters everywhere in this class. Keep them in
  // this order when the view model constructor changes.
  private final Provider<BrazeLogger> brazeLoggerProvider;

  private final Provider<Analytics> analyticsProvider;

  public CurrentCampaignsViewModel_Factory(
      Provider<CurrentCampaignsReducer> currentCampaignsReducerProvider,
      Provider<GetCurrentCampaignsUseCase> getCurrentCampaignsUseCaseProvider,
      Provider<GetWelmeLinUseCase> getWelmeLinUseCaseProvider,
      Provider<DismissHeaderBarBannerUseCase> dismissHeaderBarBannerUseCaseProvider,
      Provider<GetRecentlyViewedProductsUseCase> getRecentlyViewedProductsUseCaseProvider,
      Provider<BrazeLogger> brazeLoggerProvider, Provider<Analytics> analyticsProvider) {
    this.currentCampaignsReducerProvider = currentCampaignsReducerProvider;
    this.getCurrentCampaignsUseCaseProvider = getCurrentCampaignsUseCaseProvider;
    this.getWelmeLinUseCaseProvider = getWelmeLinUseCaseProvider;
    this.dismissHeaderBarBannerUseCaseProvider = dismissHeaderBarBannerUseCaseProvider;
    this.getRecentlyViewedProductsUseCaseProvider = getRecentlyViewedProductsUseCaseProvider;
    this.brazeLoggerProvider = brazeLoggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CurrentCampaignsViewModel get() {
    // Each provider is called exactly once per get(). An exception from any of them aborts
    // construction before the view model exists.
    return newInstance(currentCampaignsReducerProvider.get(), getCurrentCampaignsUseCaseProvider.get(), getWelmeLinUseCaseProvider.get(), dismissHeaderBarBannerUseCaseProvider.get(), getRecentlyViewedProductsUseCaseProvider.get(), brazeLoggerProvider.get(), analyticsProvider.get());
  }

  // Takes the same seven providers in the same order as the constructor, so callers can obtain the
  // factory without calling new.
  public static CurrentCampaignsViewModel_Factory create(
      Provider<CurrentCampaignsReducer> currentCampaignsReducerProvider,
      Provider<GetCurrentCampaignsUseCase> getCurrentCampaignsUseCaseProvider,
      Provider<GetWelmeLinUseCase> getWelmeLinUseCaseProvider,
      Provider<DismissHeaderBarBannerUseCase> dismissHeaderBarBannerUseCaseProvider,
      Provider<GetRecentlyViewedProductsUseCase> getRecentlyViewedProductsUseCaseProvider,
      Provider<BrazeLogger> brazeLoggerProvider, Provider<Analytics> analyticsProvider) {
    return new CurrentCampaignsViewModel_Factory(currentCampaignsReducerProvider, getCurrentCampaignsUseCaseProvider, getWelmeLinUseCaseProvider, dismissHeaderBarBannerUseCaseProvider, getRecentlyViewedProductsUseCaseProvider, brazeLoggerProvider, analyticsProvider);
  }

  // Bypasses the providers entirely: callers pass finished dependencies and receive a new
  // CurrentCampaignsViewModel built from them in this order.
  public static CurrentCampaignsViewModel newInstance(
      CurrentCampaignsReducer currentCampaignsReducer,
      GetCurrentCampaignsUseCase getCurrentCampaignsUseCase,
      GetWelmeLinUseCase getWelmeLinUseCase,
      DismissHeaderBarBannerUseCase dismissHeaderBarBannerUseCase,
      GetRecentlyViewedProductsUseCase getRecentlyViewedProductsUseCase,
      BrazeLogger brazeLogger, Analytics analytics) {
    return new CurrentCampaignsViewModel(currentCampaignsReducer, getCurrentCampaignsUseCase, getWelmeLinUseCase, dismissHeaderBarBannerUseCase, getRecentlyViewedProductsUseCase, brazeLogger, analytics);
  }
}
