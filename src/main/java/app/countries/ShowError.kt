/*
 * Action with an optional message that is copied into the state's error.
 */
package app.countries

data class ShowError(
    val error: String?,
) : Action2()
