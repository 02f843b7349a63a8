/*
 * Supplies ChangeEmailUseCase instances to Dagger from a schedulers provider and a user repository
 * provider. Every get() call resolves both providers and builds a new use case through
 * newInstance. The factory keeps no built instance.
 */
package de.draveria.domain.doi;

import dagger.internal.Factory;

import de.draveria.domain.user.UserRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class ChangeEmailUseCase_Factory implements Factory<ChangeEmailUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChangeEmailUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static ChangeEmailUseCase_Factory create(Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ChangeEmailUseCase_Factory(schedulersProvider, userRepositoryProvider);
  }

  /**
   * Takes resolved values in the order the use case constructor expects, schedulers then
   * repository.
   */
  public static ChangeEmailUseCase newInstance(SchedulersProvider schedulersProvider,
      UserRepository userRepository) {
    return new ChangeEmailUseCase(schedulersProvider, userRepository);
  }

  @Override
  public ChangeEmailUseCase get() {
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
  }
}
