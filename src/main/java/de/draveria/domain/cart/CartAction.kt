package de.draveria.domain.cart

/**
 * The actions CartReducer reduces; all of them stand in this package.
 */
sealed class CartAction
