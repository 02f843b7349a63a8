/*
 * Builds DismissHeaderBarBannerUseCase objects from a schedulers provider and a banner repository
 * provider. The factory keeps both providers, and each get call resolves them and forwards the
 * values, schedulers first, to newInstance, which calls the constructor.
 */
package de.draveria.domain.banner;

import dagger.internal.Factory;

import de.draveria.domain.repository.BannerRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class DismissHeaderBarBannerUseCase_Factory implements Factory<DismissHeaderBarBannerUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  public DismissHeaderBarBannerUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<BannerRepository> bannerRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
  }

  @Override
  public DismissHeaderBarBannerUseCase get() {
    // Both providers are resolved per call, and a new use case is returned every time.
    return newInstance(schedulersProvider.get(), bannerRepositoryProvider.get());
  }

  public static DismissHeaderBarBannerUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BannerRepository> bannerRepositoryProvider) {
    return new DismissHeaderBarBannerUseCase_Factory(schedulersProvider, bannerRepositoryProvider);
  }

  /**
   * Lets callers build the use case from ready dependencies without going through providers.
   */
  public static DismissHeaderBarBannerUseCase newInstance(SchedulersProvider schedulersProvider,
      BannerRepository bannerRepository) {
    return new DismissHeaderBarBannerUseCase(schedulersProvider, bannerRepository);
  }
}
