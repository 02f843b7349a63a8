/*
 * Singleton action with no branch in LoginReducer, so the fallback branches handle it and the
 * state built from it clears every one-shot flag.
 */
package login

object LoginDismissed : LoginAction()
