/*
 * Supplies CampaignDetailsViewModel instances for Dagger by pairing nine providers with the view
 * model's nine constructor parameters. The constructor and create only store the providers, and
 * nothing is resolved until get() runs. get() pulls one value from each provider in declaration
 * order and forwards them to newInstance. newInstance calls the view model constructor directly,
 * so other wiring or tests can supply concrete dependencies without providers. Because each get()
 * ends in a constructor call, every call produces a distinct view model, even when the providers
 * themselves return shared objects.
 */
package de.draveria.android.campaign.cdp;

import dagger.internal.Factory;

import de.draveria.domain.analytics.Analytics;
import de.draveria.domain.campaign.CampaignDetailsReducer;
import de.draveria.domain.campaign.GetCampaignDetailsByUrlUseCase;
import de.draveria.domain.campaign.GetCampaignDetailsUseCase;
import de.draveria.domain.campaign.GetCampaignUseCase;
import de.draveria.domain.campaign.GetCurrentCampaignsUseCase;
import de.draveria.domain.campaign.GetXmaBannerUseCase;
import de.draveria.domain.preferences.AppPreferences;
import de.draveria.domain.recentlyviewed.GetShouldShowRvpTooltipUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CampaignDetailsViewModel_Factory implements Factory<CampaignDetailsViewModel> {
  // The fields hold providers, not values, so building the factory does not create the reducer or
  // any use case. Those objects are only requested when get() runs.
  private final Provider<CampaignDetailsReducer> campaignDetailsReducerProvider;

  private final Provider<GetCurrentCampaignsUseCase> getCurrentCampaignsUseCaseProvider;

  // GetCampaignDetailsUseCase and GetCampaignDetailsByUrlUseCase are distinct types, so the
  // compiler checks their order in the constructor. Mixing them up fails the build instead of
  // wiring them the wrong way round.
  private final Provider<GetCampaignDetailsUseCase> getCampaignDetailsUseCaseProvider;

  private final Provider<GetCampaignDetailsByUrlUseCase> getCampaignDetailsByUrlUseCaseProvider;

  private final Provider<GetCampaignUseCase> getCampaignUseCaseProvider;

  private final Provider<GetXmaBannerUseCase> getXmaBannerUseCaseProvider;

  private final Provider<GetShouldShowRvpTooltipUseCase> getShouldShowRvpTooltipUseCaseProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  public CampaignDetailsViewModel_Factory(
      Provider<CampaignDetailsReducer> campaignDetailsReducerProvider,
      Provider<GetCurrentCampaignsUseCase> getCurrentCampaignsUseCaseProvider,
      Provider<GetCampaignDetailsUseCase> getCampaignDetailsUseCaseProvider,
      Provider<GetCampaignDetailsByUrlUseCase> getCampaignDetailsByUrlUseCaseProvider,
      Provider<GetCampaignUseCase> getCampaignUseCaseProvider,
      Provider<GetXmaBannerUseCase> getXmaBannerUseCaseProvider,
      Provider<GetShouldShowRvpTooltipUseCase> getShouldShowRvpTooltipUseCaseProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Analytics> analyticsProvider) {
    this.campaignDetailsReducerProvider = campaignDetailsReducerProvider;
    this.getCurrentCampaignsUseCaseProvider = getCurrentCampaignsUseCaseProvider;
    this.getCampaignDetailsUseCaseProvider = getCampaignDetailsUseCaseProvider;
    this.getCampaignDetailsByUrlUseCaseProvider = getCampaignDetailsByUrlUseCaseProvider;
    this.getCampaignUseCaseProvider = getCampaignUseCaseProvider;
    this.getXmaBannerUseCaseProvider = getXmaBannerUseCaseProvider;
    this.getShouldShowRvpTooltipUseCaseProvider = getShouldShowRvpTooltipUseCaseProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CampaignDetailsViewModel get() {
    // If a provider throws, the chain stops there and no view model is returned. Providers later
    // in this list are not called.
    return newInstance(campaignDetailsReducerProvider.get(), getCurrentCampaignsUseCaseProvider.get(), getCampaignDetailsUseCaseProvider.get(), getCampaignDetailsByUrlUseCaseProvider.get(), getCampaignUseCaseProvider.get(), getXmaBannerUseCaseProvider.get(), getShouldShowRvpTooltipUseCaseProvider.get(), appPreferencesProvider.get(), analyticsProvider.get());
  }

  // Static counterpart of the constructor. It takes the same nine providers in the same order and
  // returns a new factory on each call.
  public static CampaignDetailsViewModel_Factory create(
      Provider<CampaignDetailsReducer> campaignDetailsReducerProvider,
      Provider<GetCurrentCampaignsUseCase> getCurrentCampaignsUseCaseProvider,
      Provider<GetCampaignDetailsUseCase> getCampaignDetailsUseCaseProvider,
      Provider<GetCampaignDetailsByUrlUseCase> getCampaignDetailsByUrlUseCaseProvider,
      Provider<GetCampaignUseCase> getCampaignUseCaseProvider,
      Provider<GetXmaBannerUseCase> getXmaBannerUseCaseProvider,
      Provider<GetShouldShowRvpTooltipUseCase> getShouldShowRvpTooltipUseCaseProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Analytics> analyticsProvider) {
    return new CampaignDetailsViewModel_Factory(campaignDetailsReducerProvider, getCurrentCampaignsUseCaseProvider, getCampaignDetailsUseCaseProvider, getCampaignDetailsByUrlUseCaseProvider, getCampaignUseCaseProvider, getXmaBannerUseCaseProvider, getShouldShowRvpTooltipUseCaseProvider, appPreferencesProvider, analyticsProvider);
  }

  // Argument order must match the CampaignDetailsViewModel constructor exactly. Adding a
  // dependency means updating the field list, this factory's constructor, create, get and this
  // method together.
  public static CampaignDetailsViewModel newInstance(
      CampaignDetailsReducer campaignDetailsReducer,
      GetCurrentCampaignsUseCase getCurrentCampaignsUseCase,
      GetCampaignDetailsUseCase getCampaignDetailsUseCase,
      GetCampaignDetailsByUrlUseCase getCampaignDetailsByUrlUseCase,
      GetCampaignUseCase getCampaignUseCase, GetXmaBannerUseCase getXmaBannerUseCase,
      GetShouldShowRvpTooltipUseCase getShouldShowRvpTooltipUseCase,
      AppPreferences appPreferences, Analytics analytics) {
    return new CampaignDetailsViewModel(campaignDetailsReducer, getCurrentCampaignsUseCase, getCampaignDetailsUseCase, getCampaignDetailsByUrlUseCase, getCampaignUseCase, getXmaBannerUseCase, getShouldShowRvpTooltipUseCase, appPreferences, analytics);
  }
}
