/*
 * Groups the shipping-fee text, a more-info label and its link.
 */
package app.catalog

data class ShippingFeeInfo(
    val plusShippingFeeText: String,
    val moreInfoText: String,
    val link: String
)
