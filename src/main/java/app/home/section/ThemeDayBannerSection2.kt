/*
 * Action wrapping a single theme day banner item with its config id.
 */
package app.home.section

import de.draveria.domain.entities.campaign.CopItem

data class ThemeDayBannerSection2(
        val configId: String,
        val themeDayBanner: CopItem.ThemeDayBannerCopItem
) : CurrentCampaignsAction() {

    /**
     * Prints under the ShowThemeDayBanner label.
     */
    override fun toString(): String = "ShowThemeDayBanner(configId=$configId, themeDayBanner=$themeDayBanner)"
}
