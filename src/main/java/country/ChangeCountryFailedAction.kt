/*
 * Stateless action that the reducer turns into a one-shot changeCountryFailed flag.
 */
package country

object ChangeCountryFailedAction : CountryAction()
