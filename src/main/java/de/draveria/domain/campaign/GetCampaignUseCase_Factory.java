/*
 * Produces GetCampaignUseCase objects from a schedulers provider and a campaign repository
 * provider; get resolves both and passes them, schedulers first, to newInstance.
 */
package de.draveria.domain.campaign;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetCampaignUseCase_Factory implements Factory<GetCampaignUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CampaignRepository> campaignRepositoryProvider;

  public GetCampaignUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<CampaignRepository> campaignRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public GetCampaignUseCase get() {
    // Java evaluates arguments left to right, so the schedulers provider is resolved before the
    // repository provider on every call.
    return newInstance(schedulersProvider.get(), campaignRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static GetCampaignUseCase_Factory create(Provider<SchedulersProvider> schedulersProvider,
      Provider<CampaignRepository> campaignRepositoryProvider) {
    return new GetCampaignUseCase_Factory(schedulersProvider, campaignRepositoryProvider);
  }

  /**
   * Builds the use case directly from already resolved dependencies.
   */
  public static GetCampaignUseCase newInstance(SchedulersProvider schedulersProvider,
      CampaignRepository campaignRepository) {
    return new GetCampaignUseCase(schedulersProvider, campaignRepository);
  }
}
