/*
 * Supplies ConfirmDoubleOptInAsLoggedOutUseCase instances to Dagger. It holds a schedulers
 * provider and a user repository provider, resolves both on each get() call and passes them to
 * newInstance, which constructs the use case directly.
 */
package de.draveria.domain.doi;

import dagger.internal.Factory;

import de.draveria.domain.user.UserRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class ConfirmDoubleOptInAsLoggedOutUseCase_Factory implements Factory<ConfirmDoubleOptInAsLoggedOutUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the providers unresolved, so any failure inside them surfaces from get() rather than
   * here.
   */
  public ConfirmDoubleOptInAsLoggedOutUseCase_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static ConfirmDoubleOptInAsLoggedOutUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ConfirmDoubleOptInAsLoggedOutUseCase_Factory(schedulersProvider, userRepositoryProvider);
  }

  public static ConfirmDoubleOptInAsLoggedOutUseCase newInstance(
      SchedulersProvider schedulersProvider, UserRepository userRepository) {
    return new ConfirmDoubleOptInAsLoggedOutUseCase(schedulersProvider, userRepository);
  }

  /**
   * Returns a new object on every call, because the result is not stored in a field.
   */
  @Override
  public ConfirmDoubleOptInAsLoggedOutUseCase get() {
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
  }
}
