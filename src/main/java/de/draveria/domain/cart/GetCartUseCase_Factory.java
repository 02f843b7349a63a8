/*
 * Supplies GetCartUseCase objects for Dagger. The factory keeps a SchedulersProvider provider and
 * a CartRepository provider, and each get() resolves both and hands them to newInstance, which
 * constructs the use case.
 */
package de.draveria.domain.cart;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetCartUseCase_Factory implements Factory<GetCartUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public GetCartUseCase_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public GetCartUseCase get() {
    // The providers are asked again on every call, so each call constructs its own use case.
    return newInstance(schedulersProvider.get(), cartRepositoryProvider.get());
  }

  public static GetCartUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new GetCartUseCase_Factory(schedulersProvider, cartRepositoryProvider);
  }

  /**
   * Static path for building the use case from concrete dependencies without a factory.
   */
  public static GetCartUseCase newInstance(
      SchedulersProvider schedulersProvider, CartRepository cartRepository) {
    return new GetCartUseCase(schedulersProvider, cartRepository);
  }
}
