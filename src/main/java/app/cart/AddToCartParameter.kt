/*
 * Request data for an add-to-cart call, where only the two SKU-free fields quantity and configSku
 * are non-null.
 */
package app.cart

data class AddToCartParameter(
    val configSku: String,
    val simpleSku: String?,
    val campaignSlug: String?,
    val twoManHandling: Int?,
    val deliveryPromise: String?,
    val quantity: Int
)
