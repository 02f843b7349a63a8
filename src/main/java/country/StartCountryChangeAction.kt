/*
 * Action that the reducer treats as the start of a country change, which sets loading.
 */
package country

object StartCountryChangeAction : CountryAction()
