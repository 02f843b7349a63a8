/*
 * Builds RenewCartUseCase objects from a stored SchedulersProvider provider and CartRepository
 * provider. get() resolves both and hands them to newInstance, which calls the constructor, so
 * Dagger and direct callers share one construction path.
 */
package de.draveria.domain.cart;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class RenewCartUseCase_Factory implements Factory<RenewCartUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public RenewCartUseCase_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public RenewCartUseCase get() {
    // Both providers are called each time, so a new use case is created per call.
    return newInstance(schedulersProvider.get(), cartRepositoryProvider.get());
  }

  public static RenewCartUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new RenewCartUseCase_Factory(schedulersProvider, cartRepositoryProvider);
  }

  /**
   * Static way to create the use case from concrete dependencies without building a factory.
   */
  public static RenewCartUseCase newInstance(
      SchedulersProvider schedulersProvider, CartRepository cartRepository) {
    return new RenewCartUseCase(schedulersProvider, cartRepository);
  }
}
