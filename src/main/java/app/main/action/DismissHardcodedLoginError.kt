/*
 * HomeReducer leaves showHardcodedLoginError false for every action, this one included.
 */
package app.main.action

object DismissHardcodedLoginError : HomeAction()
