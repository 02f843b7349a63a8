/*
 * Dagger AndroidInjector that injects the members of CampaignsOverviewFragment instances.
 */
package di2;

import de.draveria.android.campaign.cop.CampaignsOverviewFragment;

public interface CampaignsOverviewComponent extends dagger.android.AndroidInjector<CampaignsOverviewFragment> {}
