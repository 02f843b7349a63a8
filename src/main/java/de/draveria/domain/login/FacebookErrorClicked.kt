/*
 * Singleton action; LoginReducer's else branch turns showFacebookUserError to false.
 */
package de.draveria.domain.login

object FacebookErrorClicked : LoginAction()
