package app.product.pdp

/**
 * Holds the new selection state and image string, where null means that property did not change.
 */
internal data class ColorVariantPayload(
    val selectionChange: Boolean? = false,
    val imageChange: String? = null
)
