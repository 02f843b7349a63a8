/*
 * Supplies GetProductByUrlUseCase objects to a Dagger graph. It stores a schedulers provider and a
 * product repository provider. get() resolves both and passes them to newInstance, which
 * constructs a new use case on each call.
 */
package de.draveria.domain.product;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetProductByUrlUseCase_Factory implements Factory<GetProductByUrlUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public GetProductByUrlUseCase_Factory(
          Provider<SchedulersProvider> schedulersProvider,
          Provider<ProductRepository> productRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public GetProductByUrlUseCase get() {
    return newInstance(schedulersProvider.get(), productRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor; each call returns a distinct factory holding the given
   * providers.
   */
  public static GetProductByUrlUseCase_Factory create(
          Provider<SchedulersProvider> schedulersProvider,
          Provider<ProductRepository> productRepositoryProvider) {
    return new GetProductByUrlUseCase_Factory(schedulersProvider, productRepositoryProvider);
  }

  /**
   * Takes already resolved dependencies directly, schedulers first.
   */
  public static GetProductByUrlUseCase newInstance(
          SchedulersProvider schedulersProvider, ProductRepository productRepository) {
    return new GetProductByUrlUseCase(schedulersProvider, productRepository);
  }
}
