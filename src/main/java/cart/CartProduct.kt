package cart

/**
 * A product of a completed order as the Segment order event carries it; each field is sent only when set.
 */
data class CartProduct(
    val productId: String? = null,
    val price: String? = null,
    val category: String? = null,
    val name: String? = null,
    val brand: String? = null,
    val variant: String? = null,
    val quantity: Int? = null,
)
