/*
 * Immutable state of the reset screen; its defaults describe an idle screen with valid input. The
 * reducer fills these fields positionally in exactly this order, so fields must not be reordered
 * without changing it.
 */
package de.draveria.domain.identity.reset

import de.draveria.domain.validation.EmailOk
import de.draveria.domain.validation.EmailValidation
import de.draveria.shared.domain.base.BaseViewState

data class ResetPasswordViewState(
    val resetPasswordInProgress: Boolean = false,
    val resetPasswordSucceeded: Boolean = false,
    val magicLinkInProgress: Boolean = false,
    val magicLinkSucceeded: Boolean = false,
    val validation: EmailValidation = EmailOk,
    val error: String? = null,
    val magicLinkError: String? = null
) : BaseViewState
