/*
 * Loaded result: replaces campaigns and banner, stops loading, clears the blocking error; a null
 * tracking flag keeps state.
 */
package upcoming.campaigns

import de.draveria.domain.entities.campaign.WelmeLin

data class UpdateWelmeLinData(
    val welmeLin: WelmeLin,
    val isTrackingAllowed: Boolean? = null
): CampaignAction()
