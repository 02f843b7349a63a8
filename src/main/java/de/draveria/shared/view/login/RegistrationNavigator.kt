/*
 * Callbacks the registration screen uses on its parent fragment to navigate to login or close with
 * credentials.
 */
package de.draveria.shared.view.login

interface RegistrationNavigator {
    fun navigateToRegistration(email: String? = null)
    fun navigateToPasswordReset(email: String)
    fun dismissDialog(
        isUserLoggedIn: Boolean = false,
        smartLockCredentials: Pair<String, String>? = null
    )

    fun navigateToLogin(email: String? = null)
}
