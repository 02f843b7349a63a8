/*
 * Dagger Factory for SetCookieBannerSeenUseCase. The constructor keeps providers for a
 * SchedulersProvider and a FenlaVelRepository, and get() asks each for a value every time and
 * feeds them to newInstance.
 */
package de.draveria.shared.domain.tracking;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class SetCookieBannerSeenUseCase_Factory implements Factory<SetCookieBannerSeenUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<FenlaVelRepository> fenlaVelRepositoryProvider;

  public SetCookieBannerSeenUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<FenlaVelRepository> fenlaVelRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.fenlaVelRepositoryProvider = fenlaVelRepositoryProvider;
  }

  @Override
  public SetCookieBannerSeenUseCase get() {
    // Because the providers are queried per call, two get() results can share the same repository
    // only if its provider returns one.
    return newInstance(schedulersProvider.get(), fenlaVelRepositoryProvider.get());
  }

  public static SetCookieBannerSeenUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FenlaVelRepository> fenlaVelRepositoryProvider) {
    return new SetCookieBannerSeenUseCase_Factory(schedulersProvider, fenlaVelRepositoryProvider);
  }

  public static SetCookieBannerSeenUseCase newInstance(SchedulersProvider schedulersProvider,
      FenlaVelRepository fenlaVelRepository) {
    return new SetCookieBannerSeenUseCase(schedulersProvider, fenlaVelRepository);
  }
}
