/*
 * Creates RemoveCouponUseCase objects from providers for the scheduler source and the cart
 * repository. Dagger obtains the factory through create() and calls get() for instances; get()
 * resolves both providers and delegates construction to newInstance.
 */
package de.draveria.domain.cart;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class RemoveCouponUseCase_Factory implements Factory<RemoveCouponUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public RemoveCouponUseCase_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public RemoveCouponUseCase get() {
    // Each call yields a new use case, because the constructor runs every time.
    return newInstance(schedulersProvider.get(), cartRepositoryProvider.get());
  }

  public static RemoveCouponUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new RemoveCouponUseCase_Factory(schedulersProvider, cartRepositoryProvider);
  }

  /**
   * Builds the use case straight from concrete dependencies, skipping the providers.
   */
  public static RemoveCouponUseCase newInstance(
      SchedulersProvider schedulersProvider, CartRepository cartRepository) {
    return new RemoveCouponUseCase(schedulersProvider, cartRepository);
  }
}
