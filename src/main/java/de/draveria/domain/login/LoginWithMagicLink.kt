/*
 * Login action carrying the magic link string to log in with.
 */
package de.draveria.domain.login

data class LoginWithMagicLink(
    val magicLink: String
) : LoginAction()
