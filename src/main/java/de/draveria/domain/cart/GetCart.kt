/*
 * Action requesting the cart with a restore flag; reduce sets loading.
 */
package de.draveria.domain.cart

data class GetCart(val restore: Boolean) : CartAction()
