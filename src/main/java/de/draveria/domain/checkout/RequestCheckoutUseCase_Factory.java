/*
 * Builds RequestCheckoutUseCase objects for Dagger. The checkout use case depends on the
 * CartRepository from the cart package and on a SchedulersProvider; both arrive as providers, and
 * get() resolves them and passes them to newInstance.
 */
package de.draveria.domain.checkout;

import dagger.internal.Factory;

import de.draveria.domain.cart.CartRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class RequestCheckoutUseCase_Factory implements Factory<RequestCheckoutUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public RequestCheckoutUseCase_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public RequestCheckoutUseCase get() {
    // The providers are resolved on each call, so every request for the use case constructs a new
    // one.
    return newInstance(schedulersProvider.get(), cartRepositoryProvider.get());
  }

  public static RequestCheckoutUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new RequestCheckoutUseCase_Factory(schedulersProvider, cartRepositoryProvider);
  }

  /**
   * Static constructor path for code that already holds a scheduler source and a cart repository
   * and does not need providers.
   */
  public static RequestCheckoutUseCase newInstance(
      SchedulersProvider schedulersProvider, CartRepository cartRepository) {
    return new RequestCheckoutUseCase(schedulersProvider, cartRepository);
  }
}
