/*
 * Action carrying an integer consent value for the Italy newsletter confirmation.
 */
package de.draveria.domain.login

data class ConfirmItalyNewsletter(val confirmed: Int) : LoginAction()
