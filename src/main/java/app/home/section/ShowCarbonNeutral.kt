/*
 * Swaps the section with matching configId for a CarbonNeutralSection with this data.
 */
package app.home.section

import de.draveria.domain.entities.campaign.CarbonNeutral

data class ShowCarbonNeutral(
    val configId: String,
    val carbonNeutral: CarbonNeutral
) : CurrentCampaignsAction()
