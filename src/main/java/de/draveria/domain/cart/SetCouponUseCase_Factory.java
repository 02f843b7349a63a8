/*
 * Creates SetCouponUseCase objects for Dagger from providers for the scheduler source and the cart
 * repository. create() wraps the providers in a factory, and get() resolves them and delegates to
 * newInstance for the constructor call.
 */
package de.draveria.domain.cart;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class SetCouponUseCase_Factory implements Factory<SetCouponUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public SetCouponUseCase_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public SetCouponUseCase get() {
    // A fresh use case comes back from each call, since both providers are resolved and the
    // constructor runs again.
    return newInstance(schedulersProvider.get(), cartRepositoryProvider.get());
  }

  public static SetCouponUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new SetCouponUseCase_Factory(schedulersProvider, cartRepositoryProvider);
  }

  /**
   * Builds the use case directly from concrete dependencies, skipping the providers.
   */
  public static SetCouponUseCase newInstance(
      SchedulersProvider schedulersProvider, CartRepository cartRepository) {
    return new SetCouponUseCase(schedulersProvider, cartRepository);
  }
}
