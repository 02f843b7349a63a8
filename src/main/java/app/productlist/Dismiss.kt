/*
 * Payload-free singleton action in the product list action hierarchy.
 */
package app.productlist

object Dismiss : ProductListAction()
