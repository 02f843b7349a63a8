/*
 * Assigns the fragment's viewModelFactory field directly from a static call, so that field must be
 * visible within this package.
 */
package de.draveria.android.campaign.cop;

import androidx.lifecycle.ViewModelProvider;

public final class NewCampaignsOverviewFragment_MembersInjector {
  public static void injectViewModelFactory(NewCampaignsOverviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
