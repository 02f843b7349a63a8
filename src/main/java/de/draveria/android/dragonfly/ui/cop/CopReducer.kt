package de.draveria.android.dragonfly.ui.cop

import de.draveria.android.dragonfly.domain.entities.campaign.CampaignsOverviewPage

/**
 * Every field is recomputed on each action: loading stops on anything but OnResume, including a
 * failure, and a successful load keeps any earlier error message.
 */
fun reduce(state: CampaignsOverviewPageViewState, action: CopAction): CampaignsOverviewPageViewState = CampaignsOverviewPageViewState(
    page = reducePage(state, action),
    isLoading = isOnResume(action),
    errorMessage = reduceErrorMessage(state, action)
)

// A failure without a message keeps the previous error message.
private fun reduceErrorMessage(state: CampaignsOverviewPageViewState, action: CopAction): String? = when (action) {
    is CopAction.CopLoadingFailed -> action.message ?: state.errorMessage
    else -> state.errorMessage
}

// Loading is only shown while the page is being refreshed on resume.
private fun isOnResume(action: CopAction): Boolean = when (action) {
    is CopAction.OnResume -> true
    else -> false
}

private fun reducePage(state: CampaignsOverviewPageViewState, action: CopAction): CampaignsOverviewPage? = when (action) {
    is CopAction.CopLoaded -> action.cop
    else -> state.page
}
