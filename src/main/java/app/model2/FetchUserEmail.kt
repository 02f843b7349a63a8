package app.model2

/**
 * Loads the user's email and whether a back-in-stock reminder is set for this simple.
 */
data class FetchUserEmail(val sku: String) : PdpAction()
