/*
 * Dagger Factory for SaveFenlaVelSettingsUseCase. It takes its SchedulersProvider and
 * FenlaVelRepository through providers that get() resolves lazily on each call, then builds the
 * use case through newInstance.
 */
package de.draveria.shared.domain.tracking;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class SaveFenlaVelSettingsUseCase_Factory implements Factory<SaveFenlaVelSettingsUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<FenlaVelRepository> fenlaVelRepositoryProvider;

  public SaveFenlaVelSettingsUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<FenlaVelRepository> fenlaVelRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.fenlaVelRepositoryProvider = fenlaVelRepositoryProvider;
  }

  @Override
  public SaveFenlaVelSettingsUseCase get() {
    return newInstance(schedulersProvider.get(), fenlaVelRepositoryProvider.get());
  }

  /**
   * create() wraps the given providers in a new factory per call. Nothing is resolved until get().
   */
  public static SaveFenlaVelSettingsUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FenlaVelRepository> fenlaVelRepositoryProvider) {
    return new SaveFenlaVelSettingsUseCase_Factory(schedulersProvider, fenlaVelRepositoryProvider);
  }

  public static SaveFenlaVelSettingsUseCase newInstance(SchedulersProvider schedulersProvider,
      FenlaVelRepository fenlaVelRepository) {
    return new SaveFenlaVelSettingsUseCase(schedulersProvider, fenlaVelRepository);
  }
}
