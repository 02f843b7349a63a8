/*
 * Singleton action that gives the all-default view state in the reducer.
 */
package app.countries

object ResetCountryAction : Action2()
