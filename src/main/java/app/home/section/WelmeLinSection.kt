package app.home.section

import de.draveria.domain.entities.campaign.Campaign

data class WelmeLinSection(
        val configId: String,
        val title: String,
        val welmeLin: List<Campaign>
) : CurrentCampaignsAction() {

    /**
     * Replaces the data-class default, so logs show "ShowWelmeLinSlider" instead of this
     * class name.
     */
    override fun toString(): String = "ShowWelmeLinSlider(configId=$configId, title=$title, welmeLin=$welmeLin)"
}
