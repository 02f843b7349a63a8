/*
 * Turns a schedulers provider and a campaign repository provider into GetCampaignDetailsUseCase
 * objects, resolving both on each get call and forwarding them through newInstance to the
 * constructor.
 */
package de.draveria.domain.campaign;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetCampaignDetailsUseCase_Factory implements Factory<GetCampaignDetailsUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CampaignRepository> campaignRepositoryProvider;

  public GetCampaignDetailsUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<CampaignRepository> campaignRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public GetCampaignDetailsUseCase get() {
    // No caching happens here: repeated calls yield distinct use cases, while any sharing of the
    // schedulers or repository is left to the providers.
    return newInstance(schedulersProvider.get(), campaignRepositoryProvider.get());
  }

  public static GetCampaignDetailsUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CampaignRepository> campaignRepositoryProvider) {
    return new GetCampaignDetailsUseCase_Factory(schedulersProvider, campaignRepositoryProvider);
  }

  /**
   * Direct construction path for callers holding the two dependencies; no null checks are made.
   */
  public static GetCampaignDetailsUseCase newInstance(SchedulersProvider schedulersProvider,
      CampaignRepository campaignRepository) {
    return new GetCampaignDetailsUseCase(schedulersProvider, campaignRepository);
  }
}
