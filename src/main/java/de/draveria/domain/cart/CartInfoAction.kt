package de.draveria.domain.cart

/**
 * The actions of the cart info (badge and timer); all of them stand in this package.
 */
sealed class CartInfoAction
