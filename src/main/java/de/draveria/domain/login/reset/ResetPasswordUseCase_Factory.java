/*
 * Produces ResetPasswordUseCase objects for Dagger. The factory keeps two providers, for
 * SchedulersProvider and UserRepository, set once in the constructor. Each get() call resolves
 * both of them and hands them to newInstance(), which constructs a fresh use case. create() wraps
 * a given pair of providers in a new factory.
 */
package de.draveria.domain.login.reset;

import dagger.internal.Factory;

import de.draveria.domain.user.UserRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class ResetPasswordUseCase_Factory implements Factory<ResetPasswordUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ResetPasswordUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ResetPasswordUseCase get() {
    // The schedulers provider is resolved first and the repository provider second, matching the
    // order of the constructor parameters.
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
  }

  public static ResetPasswordUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ResetPasswordUseCase_Factory(schedulersProvider, userRepositoryProvider);
  }

  public static ResetPasswordUseCase newInstance(SchedulersProvider schedulersProvider,
      UserRepository userRepository) {
    return new ResetPasswordUseCase(schedulersProvider, userRepository);
  }
}
