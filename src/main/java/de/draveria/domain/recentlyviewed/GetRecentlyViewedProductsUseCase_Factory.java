/*
 * Supplies GetRecentlyViewedProductsUseCase objects to a Dagger graph from a schedulers provider
 * and a product repository provider. get() resolves both, in that order, and newInstance passes
 * them to the constructor, producing a new use case on every call.
 */
package de.draveria.domain.recentlyviewed;

import dagger.internal.Factory;

import de.draveria.domain.product.ProductRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetRecentlyViewedProductsUseCase_Factory implements Factory<GetRecentlyViewedProductsUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public GetRecentlyViewedProductsUseCase_Factory(
          Provider<SchedulersProvider> schedulersProvider,
          Provider<ProductRepository> productRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public GetRecentlyViewedProductsUseCase get() {
    return newInstance(schedulersProvider.get(), productRepositoryProvider.get());
  }

  /**
   * Returns a new factory per call, unlike the reducer factories, which share one instance; the
   * providers passed here serve all later get() calls.
   */
  public static GetRecentlyViewedProductsUseCase_Factory create(
          Provider<SchedulersProvider> schedulersProvider,
          Provider<ProductRepository> productRepositoryProvider) {
    return new GetRecentlyViewedProductsUseCase_Factory(schedulersProvider, productRepositoryProvider);
  }

  public static GetRecentlyViewedProductsUseCase newInstance(
          SchedulersProvider schedulersProvider, ProductRepository productRepository) {
    return new GetRecentlyViewedProductsUseCase(schedulersProvider, productRepository);
  }
}
