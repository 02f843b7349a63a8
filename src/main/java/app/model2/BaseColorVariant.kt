/*
 * Sealed base for color variants, holding sku, image and selected state as open properties.
 */
package app.model2

sealed class BaseColorVariant(

    open val simpleSku: String,
    open val image: String,
    open val isSelected: Boolean
)
