/*
 * Immutable screen state for the double opt-in flow. Every Boolean defaults to false and both
 * messages to null. Email starts empty until a prefill or a completed change sets it.
 */
package de.draveria.domain.doi

import de.draveria.shared.domain.base.BaseViewState

data class DoubleOptInViewState(
    val email: String = "",
    val loading: Boolean = false,
    val resendEmailSucceeded: Boolean = false,
    val changeEmailInProgress: Boolean = false,
    val changeEmailSucceeded: Boolean = false,
    val goToLogin: Boolean = false,
    val showChangeEmailForm: Boolean = false,
    val showMainScreen: Boolean = false,
    val error: String? = null,
    val emailError: String? = null
) : BaseViewState
