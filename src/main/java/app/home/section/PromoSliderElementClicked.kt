/*
 * Promo slider click with tracking name and position; content stays unchanged.
 */
package app.home.section

data class PromoSliderElementClicked(
    val trackingName: String,
    val position: Int
) : CurrentCampaignsAction()
