/*
 * Color variant with an AR-preview flag; sku, image and selection are forwarded to the base.
 */
package app.model2

data class ArColorVariant(
    override val simpleSku: String,
    override val image: String,
    override val isSelected: Boolean,
    val isArPreviewAvailable: Boolean,
) : BaseColorVariant(
    simpleSku = simpleSku,
    image = image,
    isSelected = isSelected
)
