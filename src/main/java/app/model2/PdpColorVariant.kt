/*
 * Holds one color option on the product page: a simple's SKU, its image, and whether it counts as
 * selected.
 */
package app.model2

data class PdpColorVariant(
    override val simpleSku: String,
    override val image: String,
    override val isSelected: Boolean,
) : BaseColorVariant(simpleSku, image, isSelected)
