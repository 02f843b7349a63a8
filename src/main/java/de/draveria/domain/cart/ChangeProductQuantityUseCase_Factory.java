/*
 * Produces ChangeProductQuantityUseCase objects for Dagger. The constructor stores providers for
 * the scheduler source and the cart repository. get() resolves both and forwards them to
 * newInstance, so use case construction happens in one place.
 */
package de.draveria.domain.cart;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class ChangeProductQuantityUseCase_Factory
    implements Factory<ChangeProductQuantityUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public ChangeProductQuantityUseCase_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public ChangeProductQuantityUseCase get() {
    // Each call resolves the providers again, so callers receive a separate use case per call
    // rather than a cached one.
    return newInstance(schedulersProvider.get(), cartRepositoryProvider.get());
  }

  public static ChangeProductQuantityUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new ChangeProductQuantityUseCase_Factory(schedulersProvider, cartRepositoryProvider);
  }

  /**
   * Lets callers pass concrete dependencies directly, without going through the Provider wrappers.
   */
  public static ChangeProductQuantityUseCase newInstance(
      SchedulersProvider schedulersProvider, CartRepository cartRepository) {
    return new ChangeProductQuantityUseCase(schedulersProvider, cartRepository);
  }
}
