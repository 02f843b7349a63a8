/*
 * Supplies ResendDoubleOptInEmailUseCase instances to Dagger from a schedulers provider and a user
 * repository provider. Each get() call resolves both providers and passes them to newInstance, so
 * every call yields a separate use case.
 */
package de.draveria.domain.doi;

import dagger.internal.Factory;

import de.draveria.domain.user.UserRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class ResendDoubleOptInEmailUseCase_Factory implements Factory<ResendDoubleOptInEmailUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public ResendDoubleOptInEmailUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static ResendDoubleOptInEmailUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ResendDoubleOptInEmailUseCase_Factory(schedulersProvider, userRepositoryProvider);
  }

  /**
   * Lets code outside Dagger build the use case from dependencies that are already resolved, in
   * constructor order.
   */
  public static ResendDoubleOptInEmailUseCase newInstance(SchedulersProvider schedulersProvider,
      UserRepository userRepository) {
    return new ResendDoubleOptInEmailUseCase(schedulersProvider, userRepository);
  }

  @Override
  public ResendDoubleOptInEmailUseCase get() {
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
  }
}
