/*
 * Single-method contract for switching the active country by its code string.
 */
package country

interface CountryHandler {
    fun changeCountry(countryCode: String)
}
