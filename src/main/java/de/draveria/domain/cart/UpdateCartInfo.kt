/*
 * Action in the CartInfoAction family carrying one non-null CartInfo, compared by value.
 */
package de.draveria.domain.cart

import de.draveria.domain.entities.cart.CartInfo

data class UpdateCartInfo(val cartInfo: CartInfo) : CartInfoAction()
