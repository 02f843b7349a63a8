/*
 * Action that makes the reducer set loading while the countries load.
 */
package country

object LoadCountriesAction : CountryAction()
