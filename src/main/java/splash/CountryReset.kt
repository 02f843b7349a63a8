/*
 * Splash action with no branch of its own; reducing it only clears the error.
 */
package splash

object CountryReset : SplashAction()
