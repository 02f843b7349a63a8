/*
 * Fills the price pattern with "3 x " for quantity 3, else an empty prefix.
 */
package app.selection2

class QuantityPriceFormatter {
    fun formatQuantityPrice(quantity: Int, priceText: String) = if (quantity > 1) {
        String.format(priceText, "$quantity x ")
    } else {
        String.format(priceText, "")
    }
}
