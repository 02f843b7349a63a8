/*
 * Supplies MarkProductAsRecentlyViewedUseCase objects to a Dagger graph, wiring the use case to a
 * schedulers provider, the product repository and the campaign repository. The three providers
 * stay unresolved until get(). get() asks each provider in turn and passes the values to
 * newInstance, so a new use case is built per call.
 */
package de.draveria.domain.product;

import dagger.internal.Factory;

import de.draveria.domain.campaign.CampaignRepository;
import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class MarkProductAsRecentlyViewedUseCase_Factory implements Factory<MarkProductAsRecentlyViewedUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Campaign repository provider; it fills the third constructor argument, after schedulers and
   * the product repository.
   */
  private final Provider<CampaignRepository> campaignRepositoryProvider;

  public MarkProductAsRecentlyViewedUseCase_Factory(
          Provider<SchedulersProvider> schedulersProvider,
          Provider<ProductRepository> productRepositoryProvider,
          Provider<CampaignRepository> campaignRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public MarkProductAsRecentlyViewedUseCase get() {
    return newInstance(schedulersProvider.get(), productRepositoryProvider.get(), campaignRepositoryProvider.get());
  }

  public static MarkProductAsRecentlyViewedUseCase_Factory create(
          Provider<SchedulersProvider> schedulersProvider,
          Provider<ProductRepository> productRepositoryProvider,
          Provider<CampaignRepository> campaignRepositoryProvider) {
    return new MarkProductAsRecentlyViewedUseCase_Factory(schedulersProvider, productRepositoryProvider, campaignRepositoryProvider);
  }

  /**
   * Builds the use case from already resolved dependencies, in the order schedulers, product
   * repository, campaign repository.
   */
  public static MarkProductAsRecentlyViewedUseCase newInstance(
          SchedulersProvider schedulersProvider,
          ProductRepository productRepository,
          CampaignRepository campaignRepository) {
    return new MarkProductAsRecentlyViewedUseCase(schedulersProvider, productRepository, campaignRepository);
  }
}
