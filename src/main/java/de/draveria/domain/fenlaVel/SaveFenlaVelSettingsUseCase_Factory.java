/*
 * Dagger factory for SaveFenlaVelSettingsUseCase: it stores providers for the schedulers and the
 * settings repository, and every get() resolves both and constructs a fresh use case via
 * newInstance. No instance is kept in this class, so reuse of the use case or its dependencies
 * depends only on how the supplied providers behave.
 */
package de.draveria.domain.fenlaVel;

import dagger.internal.Factory;

import de.draveria.domain.repository.FenlaVelSettingsRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class SaveFenlaVelSettingsUseCase_Factory implements Factory<SaveFenlaVelSettingsUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<FenlaVelSettingsRepository> repositoryProvider;

  public SaveFenlaVelSettingsUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<FenlaVelSettingsRepository> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveFenlaVelSettingsUseCase get() {
    // Each call resolves both providers anew; the schedulers argument comes first, as the
    // constructor expects.
    return newInstance(schedulersProvider.get(), repositoryProvider.get());
  }

  /**
   * Same effect as the constructor; nothing is resolved until get() runs.
   */
  public static SaveFenlaVelSettingsUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FenlaVelSettingsRepository> repositoryProvider) {
    return new SaveFenlaVelSettingsUseCase_Factory(schedulersProvider, repositoryProvider);
  }

  /**
   * Builds the use case without going through providers. The argument order follows the
   * SaveFenlaVelSettingsUseCase constructor.
   */
  public static SaveFenlaVelSettingsUseCase newInstance(SchedulersProvider schedulersProvider,
      FenlaVelSettingsRepository repository) {
    return new SaveFenlaVelSettingsUseCase(schedulersProvider, repository);
  }
}
