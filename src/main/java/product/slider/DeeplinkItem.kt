/*
 * Sealed contract for items that carry a tracking name and a deeplink.
 */
package product.slider

sealed interface DeeplinkItem {
    val trackingName: String
    val deeplink: String
}
