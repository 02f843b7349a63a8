/*
 * Delegates price formatting for an amount and currency to the pricing repository.
 */
package app.pricing

import app.product.ProductPricing

class CurrencyFormatter(private val repository: ProductPricing) {

    fun format(amount: Double, currency: String): String =
        repository.formatPrice(amount, currency)
}
