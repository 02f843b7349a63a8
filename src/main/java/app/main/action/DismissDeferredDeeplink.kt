/*
 * Reducing this leaves hasDeferredDeeplink false, like any non-processed action.
 */
package app.main.action

object DismissDeferredDeeplink : HomeAction()
