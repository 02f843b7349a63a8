/*
 * Holds price strings and orders prices by parsing amount as a double.
 */
package app.catalog

/**
 * A price.
 */
data class Price2(
    val amount: String,
    val currency: String,
    val formatted: String?,
    val color: String,
) : Comparable<Price2> {

    override fun compareTo(other: Price2): Int {
        // An unparsable own amount yields 0, and an unparsable other amount counts as 0.0, so "5"
        // against "x" gives 1.
        return amount.toDoubleOrNull()?.compareTo(other.amount.toDoubleOrNull() ?: 0.0) ?: 0
    }
}
