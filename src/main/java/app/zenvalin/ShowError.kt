/*
 * Action holding an optional error, which the reducer copies into the state's error field.
 */
package app.zenvalin

data class ShowError(
    val error: Throwable? = null
) : CartAction()
