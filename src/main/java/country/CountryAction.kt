/*
 * Sealed base for every action the country selection reducer accepts.
 */
package country

sealed class CountryAction
