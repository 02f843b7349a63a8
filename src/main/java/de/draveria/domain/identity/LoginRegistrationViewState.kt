/*
 * Login screen state. The country is required, while the error and the banner default to off.
 */
package de.draveria.domain.identity

import de.draveria.shared.domain.base.BaseViewState

data class LoginRegistrationViewState(
    val country: String,
    val error: String? = null,
    val showCookieBanner: Boolean = false
) : BaseViewState
