/*
 * Produces RemoveProductFromCartUseCase objects for Dagger. The constructor keeps providers for
 * the scheduler source and the cart repository. Every get() call resolves both and forwards the
 * values to newInstance, which holds the only constructor call.
 */
package de.draveria.domain.cart;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class RemoveProductFromCartUseCase_Factory
    implements Factory<RemoveProductFromCartUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public RemoveProductFromCartUseCase_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public RemoveProductFromCartUseCase get() {
    // Providers are resolved anew on each call, so every call yields a separate use case.
    return newInstance(schedulersProvider.get(), cartRepositoryProvider.get());
  }

  public static RemoveProductFromCartUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new RemoveProductFromCartUseCase_Factory(schedulersProvider, cartRepositoryProvider);
  }

  /**
   * Allows direct construction when the scheduler source and repository are already available,
   * with no Provider wrappers.
   */
  public static RemoveProductFromCartUseCase newInstance(
      SchedulersProvider schedulersProvider, CartRepository cartRepository) {
    return new RemoveProductFromCartUseCase(schedulersProvider, cartRepository);
  }
}
