/*
 * Declares the injector for CampaignsOverviewFragment, and its Factory builds an injector tied to
 * one fragment instance.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.campaign.cop.CampaignsOverviewFragment;

public interface FragmentBuilderModule_CurrentSalesFragment$CampaignsOverviewFragmentSubcomponent extends AndroidInjector<CampaignsOverviewFragment> {
  interface Factory extends AndroidInjector.Factory<CampaignsOverviewFragment> {}
}
