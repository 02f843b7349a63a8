/*
 * Actions for reduce: a loaded page, a resume that sets loading, and a failure whose null message
 * keeps the old error.
 */
package de.draveria.android.dragonfly.ui.cop

import de.draveria.android.dragonfly.domain.entities.campaign.CampaignsOverviewPage
import app.ui2.ViewAction

sealed interface CopAction : ViewAction {

    data class CopLoaded(val cop: CampaignsOverviewPage) : CopAction

    data object OnResume : CopAction

    data class CopLoadingFailed(val message: String?) : CopAction
}
