/*
 * Produces GetPartiallyLoggedInUserEmailUseCase objects for Dagger. The factory keeps a provider
 * of SchedulersProvider and a provider of UserRepository. get() pulls a value from each, in that
 * order, and builds a new use case through newInstance(). Callers that already hold both objects
 * can call newInstance() directly and bypass the providers.
 */
package de.draveria.domain.login;

import dagger.internal.Factory;

import de.draveria.domain.user.UserRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetPartiallyLoggedInUserEmailUseCase_Factory implements Factory<GetPartiallyLoggedInUserEmailUseCase> {
  /**
   * The fields hold providers rather than resolved objects, so no dependency is obtained until
   * get() runs.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetPartiallyLoggedInUserEmailUseCase_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetPartiallyLoggedInUserEmailUseCase get() {
    // Every call builds a separate use case, and nothing is cached between calls.
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
  }

  public static GetPartiallyLoggedInUserEmailUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetPartiallyLoggedInUserEmailUseCase_Factory(schedulersProvider, userRepositoryProvider);
  }

  public static GetPartiallyLoggedInUserEmailUseCase newInstance(
      SchedulersProvider schedulersProvider, UserRepository userRepository) {
    return new GetPartiallyLoggedInUserEmailUseCase(schedulersProvider, userRepository);
  }
}
