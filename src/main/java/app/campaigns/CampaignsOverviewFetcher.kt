/*
 * Declares a suspending call that returns one CampaignsOverviewPage.
 */
package app.campaigns

import de.draveria.android.dragonfly.domain.entities.campaign.CampaignsOverviewPage

interface CampaignsOverviewFetcher {
    suspend fun fetchCampaignsOverview(): CampaignsOverviewPage
}
