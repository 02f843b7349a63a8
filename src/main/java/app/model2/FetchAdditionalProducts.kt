package app.model2

/**
 * Loads the additional products (for example bedding) under this selector prefix.
 */
data class FetchAdditionalProducts(val productUrl: String) : PdpAction()
