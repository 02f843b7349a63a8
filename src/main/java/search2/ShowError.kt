/*
 * Action carrying an optional failure, which SearchReducer turns into SearchState.Error.
 */
package search2

data class ShowError(val error: Throwable?) : SearchAction()
