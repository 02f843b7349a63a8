package app.model2

/**
 * A colour variant was chosen, by its simple sku.
 */
data class SelectColorVariant(val simpleSku: String) : PdpAction()
