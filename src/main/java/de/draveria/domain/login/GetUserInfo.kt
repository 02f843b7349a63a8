/*
 * Data-free action; reducing it keeps user and validations but clears flags.
 */
package de.draveria.domain.login

object GetUserInfo : LoginAction()
