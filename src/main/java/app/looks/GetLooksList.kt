/*
 * An action carrying an optional url, null by default; the reducer clears the error and sets
 * loading on it.
 */
package app.looks

data class GetLooksList(
    val url: String? = null
) : LookListAction()
