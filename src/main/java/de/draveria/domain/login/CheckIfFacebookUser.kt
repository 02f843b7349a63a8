/*
 * Action to check an email for a Facebook account; skipValidation defaults to false.
 */
package de.draveria.domain.login

data class CheckIfFacebookUser(
    val email: String,
    val skipValidation: Boolean = false
) : LoginAction()
