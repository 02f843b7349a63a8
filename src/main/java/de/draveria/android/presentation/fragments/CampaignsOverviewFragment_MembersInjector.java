/*
 * Writes dependencies into a CampaignsOverviewFragment's fields, one static method per field. Each
 * method assigns its argument directly with no check, so a null argument leaves that field null.
 * Nothing here makes every method run or fixes their order; that is left to the caller.
 */
package de.draveria.android.presentation.fragments;

import androidx.lifecycle.ViewModelProvider;

import de.draveria.android.data.retrofit.ApiClient;
import de.draveria.domain.braze.BrazeLogger;
import de.draveria.domain.campaign.GetNewAndCurrentCampaignsUseCase;
import de.draveria.domain.recentlyviewed.GetRecentlyViewedProductsUseCase;
import de.draveria.domain.toggle.ClubAbTestingManager;

import javax.inject.Provider;

public final class CampaignsOverviewFragment_MembersInjector {
  public static void injectApiClient(CampaignsOverviewFragment instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectBrazeLogger(CampaignsOverviewFragment instance,
      BrazeLogger brazeLogger) {
    instance.brazeLogger = brazeLogger;
  }

  public static void injectClubAbTestingManager(CampaignsOverviewFragment instance,
      ClubAbTestingManager clubAbTestingManager) {
    instance.clubAbTestingManager = clubAbTestingManager;
  }

  public static void injectGetNewAndCurrentCampaignsUseCase(CampaignsOverviewFragment instance,
      GetNewAndCurrentCampaignsUseCase getNewAndCurrentCampaignsUseCase) {
    instance.getNewAndCurrentCampaignsUseCase = getNewAndCurrentCampaignsUseCase;
  }

  public static void injectGetRecentlyViewedProductsUseCase(CampaignsOverviewFragment instance,
      GetRecentlyViewedProductsUseCase getRecentlyViewedProductsUseCase) {
    instance.getRecentlyViewedProductsUseCase = getRecentlyViewedProductsUseCase;
  }

  /**
   * Stores the Provider itself, not a Boolean, so any value is obtained later through its get()
   * rather than at injection time.
   */
  public static void injectBooleanProvider(CampaignsOverviewFragment instance,
      Provider<Boolean> booleanProvider) {
    instance.booleanProvider = booleanProvider;
  }

  /**
   * Only the factory is assigned here; no ViewModel is created during injection.
   */
  public static void injectViewModelFactory(CampaignsOverviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
