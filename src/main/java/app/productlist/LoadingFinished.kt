/*
 * Singleton action on which the reducer keeps loading, loadingNext and both errors unchanged.
 */
package app.productlist

object LoadingFinished : ProductListAction()
