/*
 * Action holding a promo slider's title and items under a config id.
 */
package app.home.section

import de.draveria.domain.entities.campaign.PromoSliderItem

data class PromoSliderSection2(
        val configId: String,
        val title: String,
        val items: List<PromoSliderItem>
) : CurrentCampaignsAction() {

    /**
     * Labelled ShowPromoSlider in its string form.
     */
    override fun toString(): String = "ShowPromoSlider(configId=$configId, title=$title, items=$items)"
}
