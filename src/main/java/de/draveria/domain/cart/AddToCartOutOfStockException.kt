/*
 * Reports a failed add-to-cart caused by missing stock, as an IllegalArgumentException.
 */
package de.draveria.domain.cart

class AddToCartOutOfStockException(errorMessage: String) : IllegalArgumentException(errorMessage)
