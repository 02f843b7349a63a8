/*
 * Declares the dagger.android injector for NewCampaignsOverviewFragment, with a nested Factory
 * type that builds such an injector for a given fragment instance.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.campaign.cop.NewCampaignsOverviewFragment;

public interface FragmentBuilderModule_NewCurrentSalesFragment$NewCampaignsOverviewFragmentSubcomponent extends
    AndroidInjector<NewCampaignsOverviewFragment> {
  interface Factory extends AndroidInjector.Factory<NewCampaignsOverviewFragment> {
  }
}
