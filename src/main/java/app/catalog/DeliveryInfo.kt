/*
 * Carries an integer delivery type, a quantity, display texts, an optional link and an optional
 * xmasDeliveryLabel.
 */
package app.catalog

data class DeliveryInfo(
    val deliveryType: Int,
    val quantity: Int,
    val deliveryText: String,
    val time: String,
    val description: String,
    val link: String?,
    val xmasDeliveryLabel: String?
)
