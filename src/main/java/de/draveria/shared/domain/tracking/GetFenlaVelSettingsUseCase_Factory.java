/*
 * Dagger Factory for GetFenlaVelSettingsUseCase, built from a SchedulersProvider and a
 * FenlaVelRepository. The providers are captured in the constructor, and get() resolves both on
 * every call before newInstance constructs the use case.
 */
package de.draveria.shared.domain.tracking;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetFenlaVelSettingsUseCase_Factory implements Factory<GetFenlaVelSettingsUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<FenlaVelRepository> fenlaVelRepositoryProvider;

  public GetFenlaVelSettingsUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<FenlaVelRepository> fenlaVelRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.fenlaVelRepositoryProvider = fenlaVelRepositoryProvider;
  }

  @Override
  public GetFenlaVelSettingsUseCase get() {
    // Providers are read in declaration order, schedulers first and then the repository, matching
    // the parameter order of newInstance.
    return newInstance(schedulersProvider.get(), fenlaVelRepositoryProvider.get());
  }

  public static GetFenlaVelSettingsUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FenlaVelRepository> fenlaVelRepositoryProvider) {
    return new GetFenlaVelSettingsUseCase_Factory(schedulersProvider, fenlaVelRepositoryProvider);
  }

  public static GetFenlaVelSettingsUseCase newInstance(SchedulersProvider schedulersProvider,
      FenlaVelRepository fenlaVelRepository) {
    return new GetFenlaVelSettingsUseCase(schedulersProvider, fenlaVelRepository);
  }
}
