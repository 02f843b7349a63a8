/*
 * Builds RefreshUserConfigUseCase objects by pulling a TransformerFactory and a UserRepository
 * from the stored providers on each get and passing them to the constructor through newInstance.
 * The static create only stores the two providers, so no dependency is resolved until get runs,
 * and each call returns a separate instance.
 */
package de.draveria.domain.user;

import javax.inject.Provider;

import li.UserRepository;

import app.core.mvi.TransformerFactory;

public final class RefreshUserConfigUseCase_Factory implements Provider {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RefreshUserConfigUseCase_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RefreshUserConfigUseCase get() {
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
  }

  public static RefreshUserConfigUseCase_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RefreshUserConfigUseCase_Factory(schedulersProvider, userRepositoryProvider);
  }

  /**
   * Builds the use case from values the caller already holds, without touching any provider.
   */
  public static RefreshUserConfigUseCase newInstance(TransformerFactory schedulers,
      UserRepository userRepository) {
    return new RefreshUserConfigUseCase(schedulers, userRepository);
  }
}
