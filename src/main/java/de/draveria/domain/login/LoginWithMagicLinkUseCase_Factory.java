/*
 * Supplies LoginWithMagicLinkUseCase objects to Dagger using two providers, one for scheduling and
 * one for the user repository. The factory holds only the providers. Each get() call resolves
 * both, schedulers before repository, and constructs a new use case. newInstance() is the same
 * construction step for callers that already hold concrete objects.
 */
package de.draveria.domain.login;

import dagger.internal.Factory;

import de.draveria.domain.user.UserRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class LoginWithMagicLinkUseCase_Factory implements Factory<LoginWithMagicLinkUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoginWithMagicLinkUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginWithMagicLinkUseCase get() {
    // Two get() calls give two distinct use cases, though they may share dependencies if the
    // providers return the same objects.
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
  }

  public static LoginWithMagicLinkUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginWithMagicLinkUseCase_Factory(schedulersProvider, userRepositoryProvider);
  }

  public static LoginWithMagicLinkUseCase newInstance(SchedulersProvider schedulersProvider,
      UserRepository userRepository) {
    return new LoginWithMagicLinkUseCase(schedulersProvider, userRepository);
  }
}
