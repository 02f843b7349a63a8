/*
 * Sets the viewModelFactory field of a CampaignsOverviewFragment. The direct assignment requires
 * that field to be visible within this package.
 */
package de.draveria.android.campaign.cop;

import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CampaignsOverviewFragment_MembersInjector {
  public static void injectViewModelFactory(CampaignsOverviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
