/*
 * Creates ClearCartUseCase objects from a SchedulersProvider provider and a CartRepository
 * provider. Dagger uses create() to obtain the factory and get() to obtain instances; get()
 * resolves both providers and delegates to newInstance.
 */
package de.draveria.domain.cart;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class ClearCartUseCase_Factory implements Factory<ClearCartUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public ClearCartUseCase_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public ClearCartUseCase get() {
    // A new use case is constructed on every call, so no state carries over between calls through
    // this factory.
    return newInstance(schedulersProvider.get(), cartRepositoryProvider.get());
  }

  public static ClearCartUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new ClearCartUseCase_Factory(schedulersProvider, cartRepositoryProvider);
  }

  /**
   * Usable without a factory object when both dependencies are already at hand.
   */
  public static ClearCartUseCase newInstance(
      SchedulersProvider schedulersProvider, CartRepository cartRepository) {
    return new ClearCartUseCase(schedulersProvider, cartRepository);
  }
}
