/*
 * Dagger factory for BannerViewModel. It keeps providers for the banner dismissal use case and for
 * Analytics; create stores them, and get resolves both and passes them to the constructor through
 * newInstance.
 */
package de.draveria.android.banner;

import dagger.internal.Factory;

import de.draveria.domain.analytics.Analytics;
import de.draveria.domain.banner.DismissHeaderBarBannerUseCase;

import javax.inject.Provider;

public final class BannerViewModel_Factory implements Factory<BannerViewModel> {
  private final Provider<DismissHeaderBarBannerUseCase> dismissBannerUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public BannerViewModel_Factory(
      Provider<DismissHeaderBarBannerUseCase> dismissBannerUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.dismissBannerUseCaseProvider = dismissBannerUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BannerViewModel get() {
    // Each get call looks up both providers again and builds a new BannerViewModel; any sharing
    // depends on how the providers are scoped.
    return newInstance(dismissBannerUseCaseProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry point used to build the factory from its two providers, in the same order as the
   * constructor.
   */
  public static BannerViewModel_Factory create(
      Provider<DismissHeaderBarBannerUseCase> dismissBannerUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new BannerViewModel_Factory(dismissBannerUseCaseProvider, analyticsProvider);
  }

  public static BannerViewModel newInstance(DismissHeaderBarBannerUseCase dismissBannerUseCase,
      Analytics analytics) {
    return new BannerViewModel(dismissBannerUseCase, analytics);
  }
}
