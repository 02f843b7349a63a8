/*
 * Sealed root of every action the product list reducer receives.
 */
package app.productlist

sealed class ProductListAction
