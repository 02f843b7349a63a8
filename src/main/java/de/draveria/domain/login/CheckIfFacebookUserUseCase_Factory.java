/*
 * Builds CheckIfFacebookUserUseCase objects for Dagger from two providers, one for a
 * SchedulersProvider and one for a UserRepository. The factory stores the providers rather than
 * their values, so each get() asks both of them again and constructs a new use case. newInstance()
 * performs the same construction from values the caller already holds.
 */
package de.draveria.domain.login;

import dagger.internal.Factory;

import de.draveria.domain.user.UserRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class CheckIfFacebookUserUseCase_Factory implements Factory<CheckIfFacebookUserUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CheckIfFacebookUserUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CheckIfFacebookUserUseCase get() {
    // Schedulers are resolved before the repository. Whether each call hands back a shared or a
    // fresh dependency is decided by the provider, not by this factory.
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
  }

  public static CheckIfFacebookUserUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CheckIfFacebookUserUseCase_Factory(schedulersProvider, userRepositoryProvider);
  }

  public static CheckIfFacebookUserUseCase newInstance(SchedulersProvider schedulersProvider,
      UserRepository userRepository) {
    return new CheckIfFacebookUserUseCase(schedulersProvider, userRepository);
  }
}
