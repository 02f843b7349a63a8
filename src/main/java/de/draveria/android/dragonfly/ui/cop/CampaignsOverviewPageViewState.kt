/*
 * Immutable screen state that reduce rebuilds from each CopAction: CopLoaded replaces page, and
 * only OnResume leaves isLoading true.
 */
package de.draveria.android.dragonfly.ui.cop

import de.draveria.android.dragonfly.domain.entities.campaign.CampaignsOverviewPage
import de.draveria.android.dragonfly.domain.entities.campaign.campaignsOverviewPageExample
import app.ui2.ViewState

data class CampaignsOverviewPageViewState(
    val page: CampaignsOverviewPage? = null,
    val isLoading: Boolean = true,
    val errorMessage: String? = null
) : ViewState {

    companion object {
        /**
         * Starts with isLoading true and no page or error message.
         */
        val EMPTY = CampaignsOverviewPageViewState()

        private val EXAMPLE = CampaignsOverviewPageViewState(page = campaignsOverviewPageExample, isLoading = false)
    }
}
