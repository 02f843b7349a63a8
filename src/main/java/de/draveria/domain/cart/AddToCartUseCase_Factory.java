/*
 * Builds AddToCartUseCase objects for Dagger from two stored providers, one for SchedulersProvider
 * and one for CartRepository. Each get() call asks both providers for a value and passes the pair
 * to newInstance, which runs the use case constructor.
 */
package de.draveria.domain.cart;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class AddToCartUseCase_Factory implements Factory<AddToCartUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public AddToCartUseCase_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public AddToCartUseCase get() {
    // Both providers are queried on every call, so each call returns a new use case. Whether its
    // scheduler and repository are shared depends on how those providers are bound.
    return newInstance(schedulersProvider.get(), cartRepositoryProvider.get());
  }

  public static AddToCartUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new AddToCartUseCase_Factory(schedulersProvider, cartRepositoryProvider);
  }

  /**
   * Static entry point that takes ready dependencies and skips the providers, for callers that
   * already hold them.
   */
  public static AddToCartUseCase newInstance(
      SchedulersProvider schedulersProvider, CartRepository cartRepository) {
    return new AddToCartUseCase(schedulersProvider, cartRepository);
  }
}
