/*
 * Action closing the cart; reduce sets closeCart and clears expired.
 */
package de.draveria.domain.cart

object CloseCart : CartAction()
