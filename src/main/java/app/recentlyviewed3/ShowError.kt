/*
 * Its error becomes state.error; with the null default, the state error is null.
 */
package app.recentlyviewed3

data class ShowError(val error: Throwable? = null) : RecentlyViewedAction()
