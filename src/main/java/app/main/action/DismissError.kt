/*
 * HomeReducer resets appStartMessageError to null for any non-failure action, this included.
 */
package app.main.action

object DismissError : HomeAction()
