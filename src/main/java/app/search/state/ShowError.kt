/*
 * Action carrying the error shown in the view state; the error may be null.
 */
package app.search.state

data class ShowError(val error: Throwable?) : SearchAction()
