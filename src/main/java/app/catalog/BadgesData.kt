/*
 * Wraps optional delivery delay info, and the no-argument constructor passes null.
 */
package app.catalog

data class BadgesData(
    val deliveryDelayInfo: DeliveryDelayInfo?,
) {
    constructor(): this(null)
}
