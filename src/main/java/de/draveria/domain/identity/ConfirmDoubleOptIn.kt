/*
 * Login action that carries a key. When reduced, it only clears the error and hides the cookie
 * banner.
 */
package de.draveria.domain.identity

data class ConfirmDoubleOptIn(val key: String) : LoginRegistrationAction()
