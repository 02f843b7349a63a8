/*
 * Constructs GetXmaBannerUseCase objects from a schedulers provider and a banner repository
 * provider; create stores them, get resolves them per call, and newInstance calls the constructor
 * with schedulers first.
 */
package de.draveria.domain.campaign;

import dagger.internal.Factory;

import de.draveria.domain.repository.BannerRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetXmaBannerUseCase_Factory implements Factory<GetXmaBannerUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  public GetXmaBannerUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<BannerRepository> bannerRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
  }

  @Override
  public GetXmaBannerUseCase get() {
    // Every call returns a separate use case built from freshly resolved dependencies.
    return newInstance(schedulersProvider.get(), bannerRepositoryProvider.get());
  }

  public static GetXmaBannerUseCase_Factory create(Provider<SchedulersProvider> schedulersProvider,
      Provider<BannerRepository> bannerRepositoryProvider) {
    return new GetXmaBannerUseCase_Factory(schedulersProvider, bannerRepositoryProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can skip the providers; the arguments
   * are forwarded unchanged.
   */
  public static GetXmaBannerUseCase newInstance(SchedulersProvider schedulersProvider,
      BannerRepository bannerRepository) {
    return new GetXmaBannerUseCase(schedulersProvider, bannerRepository);
  }
}
