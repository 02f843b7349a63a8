/*
 * Stores its error in the state and turns loading off.
 */
package app.homepage

data class ShowError(val error: Throwable?) : HomepageAction()
