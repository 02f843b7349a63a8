/*
 * Action that sets goToCop for one step and clears the size.
 */
package app.productdetail

object DismissAction : ProductAction()
