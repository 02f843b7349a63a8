/*
 * Callbacks from a promo slider row when it binds or an item is tapped.
 */
package app.campaign3

interface PromoSliderRowListener {
    fun onRowBound()

    fun onPromoItemClicked(url: String, trackingName: String, position: Int)
}
