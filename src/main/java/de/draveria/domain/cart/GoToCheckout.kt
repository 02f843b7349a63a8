/*
 * Carries a url that reduce exposes as checkoutUrl for one state.
 */
package de.draveria.domain.cart

data class GoToCheckout(val url: String) : CartAction()
