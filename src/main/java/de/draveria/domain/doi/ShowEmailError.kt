/*
 * Action carrying a message for the email field; a null message clears it.
 */
package de.draveria.domain.doi

data class ShowEmailError(val error: String?) : DoubleOptInAction()
