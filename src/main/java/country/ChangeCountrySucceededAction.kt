/*
 * Stateless action that the reducer turns into a one-shot changeCountrySucceeded flag.
 */
package country

object ChangeCountrySucceededAction : CountryAction()
