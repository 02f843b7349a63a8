/*
 * Action that hides the variant chooser hint while keeping the selected size.
 */
package app.productdetail

object ClearSelectionAction : ProductAction()
