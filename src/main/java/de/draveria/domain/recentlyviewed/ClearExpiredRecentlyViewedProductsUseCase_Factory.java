/*
 * Supplies ClearExpiredRecentlyViewedProductsUseCase objects to a Dagger graph, taking the same
 * three dependencies as the mark-as-recently-viewed factory: schedulers, the product repository
 * and the campaign repository. The constructor only stores the providers. get() resolves them in
 * that order and hands the values to newInstance, which builds a new use case each time.
 */
package de.draveria.domain.recentlyviewed;

import dagger.internal.Factory;

import de.draveria.domain.campaign.CampaignRepository;
import de.draveria.domain.product.ProductRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class ClearExpiredRecentlyViewedProductsUseCase_Factory implements Factory<ClearExpiredRecentlyViewedProductsUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CampaignRepository> campaignRepositoryProvider;

  public ClearExpiredRecentlyViewedProductsUseCase_Factory(
          Provider<SchedulersProvider> schedulersProvider,
          Provider<ProductRepository> productRepositoryProvider,
          Provider<CampaignRepository> campaignRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public ClearExpiredRecentlyViewedProductsUseCase get() {
    // Arguments are evaluated left to right, so if a later provider throws, the earlier ones have
    // already been queried, and no use case is created.
    return newInstance(schedulersProvider.get(), productRepositoryProvider.get(), campaignRepositoryProvider.get());
  }

  public static ClearExpiredRecentlyViewedProductsUseCase_Factory create(
          Provider<SchedulersProvider> schedulersProvider,
          Provider<ProductRepository> productRepositoryProvider,
          Provider<CampaignRepository> campaignRepositoryProvider) {
    return new ClearExpiredRecentlyViewedProductsUseCase_Factory(schedulersProvider, productRepositoryProvider, campaignRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold resolved dependencies, in the same order as
   * get() supplies them.
   */
  public static ClearExpiredRecentlyViewedProductsUseCase newInstance(
          SchedulersProvider schedulersProvider,
          ProductRepository productRepository,
          CampaignRepository campaignRepository) {
    return new ClearExpiredRecentlyViewedProductsUseCase(schedulersProvider, productRepository, campaignRepository);
  }
}
