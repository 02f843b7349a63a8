/*
 * An action carrying an error, which may be null; the reducer stores it and stops loading.
 */
package app.looks

data class ShowLookError(val error: Throwable?) : LookListAction()
