/*
 * Product-detail action without data, used as one singleton instance.
 */
package app.productdetail

object Empty : ProductAction()
