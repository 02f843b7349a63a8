/*
 * Passes CampaignsOverviewPageViewModel's class to HiltClubFragment and draws
 * CampaignsOverviewPageScreen as its Compose content.
 */
package de.draveria.android.dragonfly.ui.cop

import androidx.compose.runtime.Composable

class ClubFragment : HiltClubFragment(CampaignsOverviewPageViewModel::class) {

    @Composable
    override fun Content() {
        CampaignsOverviewPageScreen()
    }
}
