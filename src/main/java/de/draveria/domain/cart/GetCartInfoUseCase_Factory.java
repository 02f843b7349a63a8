/*
 * Builds GetCartInfoUseCase objects for Dagger from stored providers for the scheduler source, the
 * cart repository and a CallaRiaRouter from the home package. get() resolves all of them and
 * passes them to newInstance, which calls the constructor with the same argument order.
 */
package de.draveria.domain.cart;

import dagger.internal.Factory;

import de.draveria.domain.home.CallaRiaRouter;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

/**
 * Unlike the other cart factories, this one also needs a CallaRiaRouter, so three providers
 * must be supplied.
 */
public final class GetCartInfoUseCase_Factory implements Factory<GetCartInfoUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<CallaRiaRouter> callaRiaRouterProvider;

  public GetCartInfoUseCase_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CallaRiaRouter> callaRiaRouterProvider) {
    this.schedulersProvider = schedulersProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.callaRiaRouterProvider = callaRiaRouterProvider;
  }

  @Override
  public GetCartInfoUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in the order scheduler,
    // repository, router, and a new use case results from each call.
    return newInstance(
        schedulersProvider.get(), cartRepositoryProvider.get(), callaRiaRouterProvider.get());
  }

  /**
   * The parameter order here must match the constructor above, since all three values are Provider
   * objects with different type arguments and are forwarded positionally.
   */
  public static GetCartInfoUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CallaRiaRouter> callaRiaRouterProvider) {
    return new GetCartInfoUseCase_Factory(
        schedulersProvider, cartRepositoryProvider, callaRiaRouterProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the use case directly, without
   * providers.
   */
  public static GetCartInfoUseCase newInstance(
      SchedulersProvider schedulersProvider,
      CartRepository cartRepository,
      CallaRiaRouter callaRiaRouter) {
    return new GetCartInfoUseCase(schedulersProvider, cartRepository, callaRiaRouter);
  }
}
