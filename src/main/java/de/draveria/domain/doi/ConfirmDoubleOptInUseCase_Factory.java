/*
 * Supplies ConfirmDoubleOptInUseCase instances to Dagger, using the same two dependencies as the
 * logged-out variant: a schedulers provider and a user repository provider. get() resolves each
 * provider once per call and builds the use case through newInstance.
 */
package de.draveria.domain.doi;

import dagger.internal.Factory;

import de.draveria.domain.user.UserRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class ConfirmDoubleOptInUseCase_Factory implements Factory<ConfirmDoubleOptInUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ConfirmDoubleOptInUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Wraps the given providers in a new factory on every call, unlike the reducer factories, which
   * have no dependencies and share one instance.
   */
  public static ConfirmDoubleOptInUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ConfirmDoubleOptInUseCase_Factory(schedulersProvider, userRepositoryProvider);
  }

  public static ConfirmDoubleOptInUseCase newInstance(SchedulersProvider schedulersProvider,
      UserRepository userRepository) {
    return new ConfirmDoubleOptInUseCase(schedulersProvider, userRepository);
  }

  @Override
  public ConfirmDoubleOptInUseCase get() {
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
  }
}
