/*
 * Magic-link request with an email and an optional redirect; reducing it sets magicLinkInProgress.
 */
package de.draveria.domain.identity.reset

data class SendMagicLink(
    val email: String,
    val redirect: String?
) : ResetPasswordAction()
