/*
 * Sealed base type for all actions matched by the splash reducer.
 */
package splash

sealed class SplashAction
