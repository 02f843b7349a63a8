/*
 * HomeReducer leaves appStartMessage null for this, as for every non-loaded action.
 */
package app.main.action

object DismissAppStartMessage : HomeAction()
