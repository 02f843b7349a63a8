/*
 * Product-detail action with no payload, held as a single shared instance.
 */
package app.productdetail

object Closed : ProductAction()
