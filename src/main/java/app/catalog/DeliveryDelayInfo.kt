/*
 * Pairs a delivery delay banner with the title and content shown in an overlay.
 */
package app.catalog

data class DeliveryDelayInfo(
    val banner: DeliveryDelayBanner,
    val overlayTitle: String,
    val overlayContent: String
)
