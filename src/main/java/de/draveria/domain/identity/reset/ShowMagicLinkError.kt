/*
 * Carries a magic-link error, possibly null, copied into magicLinkError.
 */
package de.draveria.domain.identity.reset

data class ShowMagicLinkError(
    val error: String?
) : ResetPasswordAction()
