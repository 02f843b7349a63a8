/*
 * Action that keeps the selected size and turns off recently-viewed marking.
 */
package app.productdetail

object KeepSelectionAction : ProductAction()
