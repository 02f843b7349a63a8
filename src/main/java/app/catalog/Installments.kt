/*
 * Holds two optional installment texts, a required price and an optional link.
 */
package app.catalog

data class Installments(
    val plpText: String?,
    val pdpText: String?,
    val price: Price2,
    val link: String?
)
