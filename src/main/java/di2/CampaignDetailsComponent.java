/*
 * Dagger AndroidInjector that injects the members of CampaignDetailsFragment instances.
 */
package di2;

import de.draveria.android.campaign.cdp.CampaignDetailsFragment;

public interface CampaignDetailsComponent extends dagger.android.AndroidInjector<CampaignDetailsFragment> {}
