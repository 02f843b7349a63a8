/*
 * Declares the dagger.android injector for CampaignsOverviewFragment; its nested Factory creates
 * an injector for each fragment instance it receives.
 */
package de.draveria.android.di;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.fragments.CampaignsOverviewFragment;

public interface FragmentModule_CurrentSalesFragment$CampaignsOverviewFragmentSubcomponent extends AndroidInjector<CampaignsOverviewFragment>{
  interface Factory extends AndroidInjector.Factory<CampaignsOverviewFragment> {}
}
