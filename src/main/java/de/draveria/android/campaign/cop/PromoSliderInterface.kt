package de.draveria.android.campaign.cop

/**
 * Callbacks from the promo slider back to its host.
 */
interface PromoSliderInterface {
    fun onPromoElementClicked(trackingName: String, routingUrl: String, position: Int)
    /**
     * PromoSliderViewHolder calls this after every bind, once the items are set.
     */
    fun onItemsBound()
}
