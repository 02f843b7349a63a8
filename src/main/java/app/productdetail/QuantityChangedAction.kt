package app.productdetail

/**
 * Written as missing (ProductReducer is its caller): the chosen quantity.
 */
data class QuantityChangedAction(val quantity: Int) : ProductAction()
