package app.product.pdp

/**
 * Receives the simpleSku of the color variant row that was tapped.
 */
internal interface ColorVariantSelectionListener {

    fun onVariantSelected(simpleSku: String)
}
