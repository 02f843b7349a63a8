/*
 * Events describing a viewed product's identity, price, currency and stock.
 */
package analytics.club

sealed interface ProductDetailEvent : AnalyticsEvent {

    val sku: String

    val currency: String

    val price: Float

    val name: String

    val availableStock: Int

    val productId: String
}
