/*
 * Creates LoginWithLoginHashUseCase objects for Dagger. The factory captures a SchedulersProvider
 * provider and a UserRepository provider. get() resolves both and forwards them to newInstance(),
 * which calls the constructor, so no use case is shared between calls. create() is the static
 * route for building a factory from a given pair of providers.
 */
package de.draveria.domain.login;

import dagger.internal.Factory;

import de.draveria.domain.user.UserRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class LoginWithLoginHashUseCase_Factory implements Factory<LoginWithLoginHashUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoginWithLoginHashUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginWithLoginHashUseCase get() {
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
  }

  /**
   * A new factory results on each call, since the factory has no fixed dependencies and carries
   * whatever providers it is given.
   */
  public static LoginWithLoginHashUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginWithLoginHashUseCase_Factory(schedulersProvider, userRepositoryProvider);
  }

  public static LoginWithLoginHashUseCase newInstance(SchedulersProvider schedulersProvider,
      UserRepository userRepository) {
    return new LoginWithLoginHashUseCase(schedulersProvider, userRepository);
  }
}
