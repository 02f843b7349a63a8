/*
 * Singleton product-detail action that carries no values of its own.
 */
package app.productdetail

object Idle : ProductAction()
