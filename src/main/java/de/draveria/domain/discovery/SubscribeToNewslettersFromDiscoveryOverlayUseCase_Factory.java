/*
 * Supplies SubscribeToNewslettersFromDiscoveryOverlayUseCase instances to Dagger using a
 * schedulers provider and a user repository provider. create stores the providers. Each get() call
 * resolves both and hands them to newInstance, which calls the constructor with schedulers first.
 */
package de.draveria.domain.discovery;

import dagger.internal.Factory;

import de.draveria.domain.user.UserRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class SubscribeToNewslettersFromDiscoveryOverlayUseCase_Factory implements Factory<SubscribeToNewslettersFromDiscoveryOverlayUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Neither provider is called here, so building the factory does not need the user repository to
   * be available yet.
   */
  public SubscribeToNewslettersFromDiscoveryOverlayUseCase_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static SubscribeToNewslettersFromDiscoveryOverlayUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SubscribeToNewslettersFromDiscoveryOverlayUseCase_Factory(schedulersProvider, userRepositoryProvider);
  }

  /**
   * Can be called without Dagger when the schedulers and the repository are already at hand.
   */
  public static SubscribeToNewslettersFromDiscoveryOverlayUseCase newInstance(
      SchedulersProvider schedulersProvider, UserRepository userRepository) {
    return new SubscribeToNewslettersFromDiscoveryOverlayUseCase(schedulersProvider, userRepository);
  }

  @Override
  public SubscribeToNewslettersFromDiscoveryOverlayUseCase get() {
    return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
  }
}
