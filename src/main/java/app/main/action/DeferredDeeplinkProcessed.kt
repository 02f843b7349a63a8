/*
 * HomeReducer sets hasDeferredDeeplink true only while reducing this action.
 */
package app.main.action

object DeferredDeeplinkProcessed : HomeAction()
