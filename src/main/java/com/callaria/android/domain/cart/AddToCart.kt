/*
 * Describes one add-to-cart request as a cart action: an optional product, its quantity, an
 * optional assembly service, an optional add-on with its own quantity, and the screen that
 * triggered it.
 */
package com.callaria.android.domain.cart

import app.zenvalin.CartAction
import app.catalog.SimpleProduct
import product.slider.SizeSelection

data class AddToCart(
    val simple: SimpleProduct?,
    val quantity: Int = 1,
    val addAssemblyService: Boolean = false,
    val additionalProduct: SizeSelection? = null,
    val additionalProductQuantity: Int = 1,
    val clickSource: ClickSource
) : CartAction() {

    enum class ClickSource { PDP, AR, ADD_ON_LIST }

}
