/*
 * Its error text reaches the view state for one reduction only.
 */
package app.registration.mvi

data class ShowError(val error: String?) : RegistrationAction()
