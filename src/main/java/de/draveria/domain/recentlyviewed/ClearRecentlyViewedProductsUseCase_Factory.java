/*
 * Supplies ClearRecentlyViewedProductsUseCase objects to a Dagger graph. Unlike the
 * expired-products variant, it needs no campaign repository, only a schedulers provider and a
 * product repository provider. get() resolves both and passes them to newInstance for a new use
 * case per call.
 */
package de.draveria.domain.recentlyviewed;

import dagger.internal.Factory;

import de.draveria.domain.product.ProductRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class ClearRecentlyViewedProductsUseCase_Factory implements Factory<ClearRecentlyViewedProductsUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Stores the providers without calling them, so building the factory does not require the
   * dependencies to exist yet.
   */
  public ClearRecentlyViewedProductsUseCase_Factory(
          Provider<SchedulersProvider> schedulersProvider,
          Provider<ProductRepository> productRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ClearRecentlyViewedProductsUseCase get() {
    return newInstance(schedulersProvider.get(), productRepositoryProvider.get());
  }

  public static ClearRecentlyViewedProductsUseCase_Factory create(
          Provider<SchedulersProvider> schedulersProvider,
          Provider<ProductRepository> productRepositoryProvider) {
    return new ClearRecentlyViewedProductsUseCase_Factory(schedulersProvider, productRepositoryProvider);
  }

  /**
   * Parameter order is schedulers, then the repository.
   */
  public static ClearRecentlyViewedProductsUseCase newInstance(
          SchedulersProvider schedulersProvider, ProductRepository productRepository) {
    return new ClearRecentlyViewedProductsUseCase(schedulersProvider, productRepository);
  }
}
