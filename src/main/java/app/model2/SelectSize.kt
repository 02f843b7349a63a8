package app.model2

/**
 * A size was chosen, by its position among the product's simples.
 */
data class SelectSize(val index: Int) : PdpAction()
