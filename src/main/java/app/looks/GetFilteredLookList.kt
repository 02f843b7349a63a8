/*
 * An action carrying an optional room and style; the reducer clears the error and sets loading on
 * it.
 */
package app.looks

data class GetFilteredLookList(
    val room: String?,
    val style: String?
) : LookListAction()
