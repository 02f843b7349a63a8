/*
 * Dagger factory for GetFenlaVelSettingsUseCase: it keeps providers for a SchedulersProvider and a
 * FenlaVelSettingsRepository, and each get() pulls one value from both and builds a new use case
 * through newInstance. The factory itself caches nothing, so any sharing of the use case or its
 * dependencies comes from the providers passed in.
 */
package de.draveria.domain.fenlaVel;

import dagger.internal.Factory;

import de.draveria.domain.repository.FenlaVelSettingsRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetFenlaVelSettingsUseCase_Factory implements Factory<GetFenlaVelSettingsUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<FenlaVelSettingsRepository> repositoryProvider;

  public GetFenlaVelSettingsUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<FenlaVelSettingsRepository> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFenlaVelSettingsUseCase get() {
    // The schedulers are resolved first, matching the order of the constructor's parameters.
    return newInstance(schedulersProvider.get(), repositoryProvider.get());
  }

  /**
   * Same effect as the constructor; it only stores the two providers.
   */
  public static GetFenlaVelSettingsUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FenlaVelSettingsRepository> repositoryProvider) {
    return new GetFenlaVelSettingsUseCase_Factory(schedulersProvider, repositoryProvider);
  }

  /**
   * Builds the use case without going through providers. The argument order follows the
   * GetFenlaVelSettingsUseCase constructor.
   */
  public static GetFenlaVelSettingsUseCase newInstance(SchedulersProvider schedulersProvider,
      FenlaVelSettingsRepository repository) {
    return new GetFenlaVelSettingsUseCase(schedulersProvider, repository);
  }
}
