/*
 * Singleton action that makes loadingNext true when the current data has a next page.
 */
package app.productlist

object SearchSubmitted : ProductListAction()
