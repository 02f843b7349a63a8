/*
 * Action under which the reducer keeps both the selected size and loading.
 */
package app.productdetail

object ResetAction : ProductAction()
