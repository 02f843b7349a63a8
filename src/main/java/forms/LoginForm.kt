/*
 * Read-only contract for a login form's entered credentials, validation flags and enabled state.
 */
package forms

interface LoginForm {

    val email: String

    val isEmailValid: Boolean

    val isPasswordValid: Boolean

    val isSmartLockLogin: Boolean

    val password: String

    val isEnabled: Boolean
}
