/*
 * HomeReducer has no branch for this, so the blocking overlay carries over.
 */
package app.main.action

object DismissBlockingOverlay : HomeAction()
