/*
 * Describes one product for ecommerce events; quantity defaults to one and brand defaults to null.
 */
package app.tracking

data class ProductDetailsEcommerce(
    val name: String,
    val id: String,
    val price: Double?,
    val currency: String,
    val category: String?,
    private val brand: String? = null,
    val quantity: Int = 1
)
