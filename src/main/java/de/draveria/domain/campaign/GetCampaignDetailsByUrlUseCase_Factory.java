/*
 * Creates GetCampaignDetailsByUrlUseCase objects from providers of a SchedulersProvider and a
 * CampaignRepository: create stores them, get resolves both, and newInstance hands the results to
 * the constructor, schedulers first.
 */
package de.draveria.domain.campaign;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetCampaignDetailsByUrlUseCase_Factory implements Factory<GetCampaignDetailsByUrlUseCase> {
  /**
   * Both provider fields are final, so a factory always resolves from the providers it was created
   * with.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CampaignRepository> campaignRepositoryProvider;

  public GetCampaignDetailsByUrlUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<CampaignRepository> campaignRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public GetCampaignDetailsByUrlUseCase get() {
    // A new use case per call; each provider is asked again every time.
    return newInstance(schedulersProvider.get(), campaignRepositoryProvider.get());
  }

  public static GetCampaignDetailsByUrlUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CampaignRepository> campaignRepositoryProvider) {
    return new GetCampaignDetailsByUrlUseCase_Factory(schedulersProvider, campaignRepositoryProvider);
  }

  public static GetCampaignDetailsByUrlUseCase newInstance(SchedulersProvider schedulersProvider,
      CampaignRepository campaignRepository) {
    return new GetCampaignDetailsByUrlUseCase(schedulersProvider, campaignRepository);
  }
}
