/*
 * Supplies GetProductUseCase objects to a Dagger graph in the same shape as the URL-based product
 * factory. Its two providers, schedulers and product repository, are resolved on each get() and
 * passed to newInstance for a new use case.
 */
package de.draveria.domain.product;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetProductUseCase_Factory implements Factory<GetProductUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public GetProductUseCase_Factory(
          Provider<SchedulersProvider> schedulersProvider,
          Provider<ProductRepository> productRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  /**
   * Nothing is cached here, so repeated get() calls create separate use cases, which may share
   * dependencies if the providers return the same instances.
   */
  @Override
  public GetProductUseCase get() {
    return newInstance(schedulersProvider.get(), productRepositoryProvider.get());
  }

  public static GetProductUseCase_Factory create(
          Provider<SchedulersProvider> schedulersProvider,
          Provider<ProductRepository> productRepositoryProvider) {
    return new GetProductUseCase_Factory(schedulersProvider, productRepositoryProvider);
  }

  public static GetProductUseCase newInstance(
          SchedulersProvider schedulersProvider, ProductRepository productRepository) {
    return new GetProductUseCase(schedulersProvider, productRepository);
  }
}
