/*
 * Callbacks for promo slider element clicks, with tracking name, URL and position, and for bound
 * items.
 */
package de.draveria.android.campaign.cop

interface PromoSliderInterface {
    fun onPromoElementClicked(trackingName: String, routingUrl: String, position: Int)
    fun onItemsBound()
}
