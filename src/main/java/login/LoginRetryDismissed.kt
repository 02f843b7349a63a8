/*
 * Singleton action with no reducer branch; the state built from it resets every one-shot flag.
 */
package login

object LoginRetryDismissed : LoginAction()
