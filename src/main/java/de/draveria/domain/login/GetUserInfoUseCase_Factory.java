/*
 * Supplies GetUserInfoUseCase objects to Dagger from a SchedulersProvider provider and a
 * UserRepository provider. Both providers are stored as final fields. Each get() call resolves
 * them fresh and constructs a new use case, and create() wraps a given pair of providers in a new
 * factory.
 */
package de.draveria.domain.login;

import dagger.internal.Factory;

import de.draveria.domain.user.UserRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetUserInfoUseCase_Factory implements Factory<GetUserInfoUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserInfoUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserInfoUseCase get() {
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
  }

  public static GetUserInfoUseCase_Factory create(Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUserInfoUseCase_Factory(schedulersProvider, userRepositoryProvider);
  }

  /**
   * This static path takes ready objects instead of providers and hands them to the constructor in
   * the same order as get(): schedulers first, then repository.
   */
  public static GetUserInfoUseCase newInstance(SchedulersProvider schedulersProvider,
      UserRepository userRepository) {
    return new GetUserInfoUseCase(schedulersProvider, userRepository);
  }
}
