/*
 * Builds LogoutUseCase objects for Dagger from a stored SchedulersProvider provider and a stored
 * UserRepository provider. get() resolves both of them each time and passes them to newInstance(),
 * so every request creates a new use case. create() makes a factory from a given pair of
 * providers.
 */
package de.draveria.domain.login;

import dagger.internal.Factory;

import de.draveria.domain.user.UserRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The constructor only records the two providers and does not call them, so building a factory
   * obtains no dependency.
   */
  public LogoutUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LogoutUseCase get() {
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
  }

  public static LogoutUseCase_Factory create(Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LogoutUseCase_Factory(schedulersProvider, userRepositoryProvider);
  }

  public static LogoutUseCase newInstance(SchedulersProvider schedulersProvider,
      UserRepository userRepository) {
    return new LogoutUseCase(schedulersProvider, userRepository);
  }
}
