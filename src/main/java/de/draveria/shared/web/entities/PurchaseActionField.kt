/*
 * Holds seven nullable strings; revenue, tax and shipping stay unparsed text.
 */
package de.draveria.shared.web.entities

data class PurchaseActionField(
    val id: String?,
    val affiliation: String?,
    val revenue: String?,
    val tax: String?,
    val shipping: String?,
    val coupon: String?,
    val currency: String?
)
