/*
 * Carries error text that the reducer copies into state; null leaves no error.
 */
package login

data class ShowError(val error: String?) : LoginAction()
