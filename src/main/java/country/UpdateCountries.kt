/*
 * Action carrying a new country list that replaces the list held in state.
 */
package country

data class UpdateCountries(
    val countries: List<Country>,
) : CountryAction()
