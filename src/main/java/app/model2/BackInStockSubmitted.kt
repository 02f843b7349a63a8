package app.model2

/**
 * A back-in-stock reminder request was sent for this email.
 */
data class BackInStockSubmitted(val email: String?) : PdpAction()
