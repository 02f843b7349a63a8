/*
 * Singleton action; reducing it sets only resetPasswordSucceeded and keeps validation.
 */
package de.draveria.domain.identity.reset

object ResetPasswordSucceeded : ResetPasswordAction()
