/*
 * Dagger-android injector for CampaignsOverviewFragment; the nested Factory creates an injector
 * for each fragment instance.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.presentation.fragments.CampaignsOverviewFragment;

public interface FragmentModule_CurrentSalesFragment$CampaignsOverviewFragmentSubcomponent extends AndroidInjector<CampaignsOverviewFragment> {
  interface Factory extends AndroidInjector.Factory<CampaignsOverviewFragment> {}
}
