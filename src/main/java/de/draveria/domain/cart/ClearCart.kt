/*
 * Action emptying the cart; reduce turns loading on for it.
 */
package de.draveria.domain.cart

object ClearCart : CartAction()
