package app.model2

/**
 * The user asks to be told when the selected simple is back in stock; email is the address given (the view model names it sku).
 */
data class AddStockReminder(val sku: String) : PdpAction()
