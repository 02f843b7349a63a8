package de.draveria.android.dragonfly.infrastructure.campaign

import app.campaigns.CampaignsOverviewFetcher
import de.draveria.android.dragonfly.domain.entities.campaign.CampaignsOverviewPage
import de.draveria.android.dragonfly.domain.entities.campaign.campaignsOverviewPageExample
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlin.random.Random

/**
 * Implementation of [CampaignsOverviewFetcher]
 */
class CampaignsOverviewPageRepositoryImpl : CampaignsOverviewFetcher {

    /**
     * Always returns the example page. The delay suspends rather than blocks, so cancelling the
     * caller during the wait ends the call with no page.
     */
    override suspend fun fetchCampaignsOverview(): CampaignsOverviewPage = coroutineScope {
        // waits a random time of up to 5 seconds before returning the example page
        val randomLatencyInMs = Random.nextLong(5000)
        // The bound is exclusive, so the wait is 0 to 4999 ms.
        delay(randomLatencyInMs)
        campaignsOverviewPageExample
    }
}
