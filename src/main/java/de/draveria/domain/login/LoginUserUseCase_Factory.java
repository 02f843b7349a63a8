/*
 * Constructs LoginUserUseCase objects for Dagger from two stored providers, one for
 * SchedulersProvider and one for UserRepository. The providers are fixed when the factory is
 * built. Each get() call resolves both of them anew and passes the results through newInstance()
 * into a new use case.
 */
package de.draveria.domain.login;

import dagger.internal.Factory;

import de.draveria.domain.user.UserRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class LoginUserUseCase_Factory implements Factory<LoginUserUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoginUserUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginUserUseCase get() {
    // Because both providers are read on every call, a change in what a provider returns shows up
    // in the next use case built.
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
  }

  public static LoginUserUseCase_Factory create(Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginUserUseCase_Factory(schedulersProvider, userRepositoryProvider);
  }

  public static LoginUserUseCase newInstance(SchedulersProvider schedulersProvider,
      UserRepository userRepository) {
    return new LoginUserUseCase(schedulersProvider, userRepository);
  }
}
