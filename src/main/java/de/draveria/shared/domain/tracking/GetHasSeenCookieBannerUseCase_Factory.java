/*
 * Dagger Factory for GetHasSeenCookieBannerUseCase. It stores providers for a SchedulersProvider
 * and a FenlaVelRepository, and each get() pulls one value from each and passes them to the use
 * case constructor through newInstance.
 */
package de.draveria.shared.domain.tracking;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetHasSeenCookieBannerUseCase_Factory implements Factory<GetHasSeenCookieBannerUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<FenlaVelRepository> fenlaVelRepositoryProvider;

  public GetHasSeenCookieBannerUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<FenlaVelRepository> fenlaVelRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.fenlaVelRepositoryProvider = fenlaVelRepositoryProvider;
  }

  @Override
  public GetHasSeenCookieBannerUseCase get() {
    return newInstance(schedulersProvider.get(), fenlaVelRepositoryProvider.get());
  }

  public static GetHasSeenCookieBannerUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FenlaVelRepository> fenlaVelRepositoryProvider) {
    return new GetHasSeenCookieBannerUseCase_Factory(schedulersProvider, fenlaVelRepositoryProvider);
  }

  /**
   * This static path builds the use case straight from ready dependencies and bypasses the
   * providers; every call yields a new object.
   */
  public static GetHasSeenCookieBannerUseCase newInstance(SchedulersProvider schedulersProvider,
      FenlaVelRepository fenlaVelRepository) {
    return new GetHasSeenCookieBannerUseCase(schedulersProvider, fenlaVelRepository);
  }
}
