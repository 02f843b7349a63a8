/*
 * Splash action; the reducer turns it into countrySelected = false.
 */
package splash

object CountryDeselected : SplashAction()
