/*
 * Action carrying a general error message into the view state's error.
 */
package de.draveria.domain.doi

data class ShowError(val error: String?) : DoubleOptInAction()
