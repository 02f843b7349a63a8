/*
 * Yields GetCurrentCampaignsUseCase objects: the factory holds providers for the schedulers and
 * the campaign repository, and each get call resolves both and constructs a new use case through
 * newInstance.
 */
package de.draveria.domain.campaign;

import dagger.internal.Factory;

import de.draveria.shared.domain.base.SchedulersProvider;

import javax.inject.Provider;

public final class GetCurrentCampaignsUseCase_Factory implements Factory<GetCurrentCampaignsUseCase> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CampaignRepository> campaignRepositoryProvider;

  public GetCurrentCampaignsUseCase_Factory(Provider<SchedulersProvider> schedulersProvider,
      Provider<CampaignRepository> campaignRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public GetCurrentCampaignsUseCase get() {
    // Providers are resolved here rather than in create, so each call sees what the providers
    // return at that moment.
    return newInstance(schedulersProvider.get(), campaignRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call, wrapping the given providers without resolving them.
   */
  public static GetCurrentCampaignsUseCase_Factory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CampaignRepository> campaignRepositoryProvider) {
    return new GetCurrentCampaignsUseCase_Factory(schedulersProvider, campaignRepositoryProvider);
  }

  public static GetCurrentCampaignsUseCase newInstance(SchedulersProvider schedulersProvider,
      CampaignRepository campaignRepository) {
    return new GetCurrentCampaignsUseCase(schedulersProvider, campaignRepository);
  }
}
