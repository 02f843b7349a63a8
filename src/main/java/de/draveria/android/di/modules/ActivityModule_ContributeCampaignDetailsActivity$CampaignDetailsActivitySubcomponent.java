/*
 * Declares the Dagger injector for CampaignDetailsActivity; its nested Factory takes an activity
 * instance and returns the injector that fills its fields.
 */
package de.draveria.android.di.modules;

import dagger.android.AndroidInjector;

import de.draveria.android.campaign.cdp.CampaignDetailsActivity;

public interface ActivityModule_ContributeCampaignDetailsActivity$CampaignDetailsActivitySubcomponent extends AndroidInjector<CampaignDetailsActivity> {
  public interface Factory extends AndroidInjector.Factory<CampaignDetailsActivity> {
  }
}
