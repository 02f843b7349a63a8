/*
 * Suspending wrapper that returns the campaigns overview page by delegating straight to the
 * injected fetcher, with no caching or mapping.
 */
package campaign3

import app.campaigns.CampaignsOverviewFetcher
import de.draveria.android.dragonfly.domain.entities.campaign.CampaignsOverviewPage

/**
 * Provides implementation from [CampaignsOverviewFetcher]
 */
class CampaignsOverviewPageProvider(
  private val campaignsOverviewPageRepository: CampaignsOverviewFetcher) {

  suspend fun getCampaignsOverviewPage(): CampaignsOverviewPage {
    return campaignsOverviewPageRepository.fetchCampaignsOverview()
  }
}
