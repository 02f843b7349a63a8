/*
 * Its message becomes the state's error. A null message leaves the error null.
 */
package de.draveria.domain.identity

data class ShowError(val message: String?) : LoginRegistrationAction()
