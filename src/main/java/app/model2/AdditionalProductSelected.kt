package app.model2

/**
 * An entry of the additional products' size list was chosen, by its position.
 */
data class AdditionalProductSelected(val index: Int) : PdpAction()
