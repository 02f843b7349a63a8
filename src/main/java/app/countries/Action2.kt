/*
 * Sealed base type for every action the country selection reducer receives.
 */
package app.countries

sealed class Action2
