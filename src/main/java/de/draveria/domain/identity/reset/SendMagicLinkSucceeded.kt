/*
 * Singleton action; reducing it sets magicLinkSucceeded and clears every other flag and error.
 */
package de.draveria.domain.identity.reset

object SendMagicLinkSucceeded : ResetPasswordAction()
