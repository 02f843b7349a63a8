/*
 * Data-free action; reducing it resets per-action flags and the Facebook error but keeps
 * validations and user.
 */
package de.draveria.domain.login

object GetPartiallyLoggedInUserEmail : LoginAction()
