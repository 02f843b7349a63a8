/*
 * Dagger factory that builds RecentlyViewedProductsViewModel from six dependencies. It stores one
 * Provider for each dependency. Each get() call asks every provider for a value and passes the
 * values, in constructor order, to newInstance. Whether the values are new or shared depends on
 * what each provider returns.
 */
package de.draveria.android.recentlyviewed;

import dagger.internal.Factory;

import de.draveria.domain.analytics.Analytics;
import de.draveria.domain.recentlyviewed.ClearExpiredRecentlyViewedProductsUseCase;
import de.draveria.domain.recentlyviewed.ClearRecentlyViewedProductsUseCase;
import de.draveria.domain.recentlyviewed.GetRecentlyViewedProductsUseCase;
import de.draveria.domain.recentlyviewed.RecentlyViewedProductsReducer;
import de.draveria.domain.recentlyviewed.SaveRvpListVisitedUseCase;

import javax.inject.Provider;

public final class RecentlyViewedProductsViewModel_Factory implements Factory<RecentlyViewedProductsViewModel> {
  /**
   * Providers are stored instead of values, so every get() call asks each one again.
   */
  private final Provider<RecentlyViewedProductsReducer> reducerProvider;

  private final Provider<GetRecentlyViewedProductsUseCase> getRecentlyViewedProductsUseCaseProvider;

  private final Provider<ClearRecentlyViewedProductsUseCase> clearRecentlyViewedProductsUseCaseProvider;

  private final Provider<ClearExpiredRecentlyViewedProductsUseCase> clearExpiredRecentlyViewedProductsUseCaseProvider;

  private final Provider<SaveRvpListVisitedUseCase> saveRvpListVisitedUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The parameter order must match newInstance and the view model constructor, because the values
   * are passed on by position.
   */
  public RecentlyViewedProductsViewModel_Factory(
      Provider<RecentlyViewedProductsReducer> reducerProvider,
      Provider<GetRecentlyViewedProductsUseCase> getRecentlyViewedProductsUseCaseProvider,
      Provider<ClearRecentlyViewedProductsUseCase> clearRecentlyViewedProductsUseCaseProvider,
      Provider<ClearExpiredRecentlyViewedProductsUseCase> clearExpiredRecentlyViewedProductsUseCaseProvider,
      Provider<SaveRvpListVisitedUseCase> saveRvpListVisitedUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.reducerProvider = reducerProvider;
    this.getRecentlyViewedProductsUseCaseProvider = getRecentlyViewedProductsUseCaseProvider;
    this.clearRecentlyViewedProductsUseCaseProvider = clearRecentlyViewedProductsUseCaseProvider;
    this.clearExpiredRecentlyViewedProductsUseCaseProvider = clearExpiredRecentlyViewedProductsUseCaseProvider;
    this.saveRvpListVisitedUseCaseProvider = saveRvpListVisitedUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RecentlyViewedProductsViewModel get() {
    // The six providers are queried left to right. If one throws, the later ones are not queried
    // and no view model is built.
    return newInstance(reducerProvider.get(), getRecentlyViewedProductsUseCaseProvider.get(), clearRecentlyViewedProductsUseCaseProvider.get(), clearExpiredRecentlyViewedProductsUseCaseProvider.get(), saveRvpListVisitedUseCaseProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, passing the providers through in the
   * same order.
   */
  public static RecentlyViewedProductsViewModel_Factory create(
      Provider<RecentlyViewedProductsReducer> reducerProvider,
      Provider<GetRecentlyViewedProductsUseCase> getRecentlyViewedProductsUseCaseProvider,
      Provider<ClearRecentlyViewedProductsUseCase> clearRecentlyViewedProductsUseCaseProvider,
      Provider<ClearExpiredRecentlyViewedProductsUseCase> clearExpiredRecentlyViewedProductsUseCaseProvider,
      Provider<SaveRvpListVisitedUseCase> saveRvpListVisitedUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new RecentlyViewedProductsViewModel_Factory(reducerProvider, getRecentlyViewedProductsUseCaseProvider, clearRecentlyViewedProductsUseCaseProvider, clearExpiredRecentlyViewedProductsUseCaseProvider, saveRvpListVisitedUseCaseProvider, analyticsProvider);
  }

  /**
   * Lets callers that already hold the six values build the view model without going through any
   * provider.
   */
  public static RecentlyViewedProductsViewModel newInstance(RecentlyViewedProductsReducer reducer,
      GetRecentlyViewedProductsUseCase getRecentlyViewedProductsUseCase,
      ClearRecentlyViewedProductsUseCase clearRecentlyViewedProductsUseCase,
      ClearExpiredRecentlyViewedProductsUseCase clearExpiredRecentlyViewedProductsUseCase,
      SaveRvpListVisitedUseCase saveRvpListVisitedUseCase, Analytics analytics) {
    return new RecentlyViewedProductsViewModel(reducer, getRecentlyViewedProductsUseCase, clearRecentlyViewedProductsUseCase, clearExpiredRecentlyViewedProductsUseCase, saveRvpListVisitedUseCase, analytics);
  }
}
