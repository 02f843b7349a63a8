/*
 * Maps a login response to a UserLogin, picking at most one error message and deciding whether
 * login succeeded.
 */
package com.callaria.android.data.entity.dto

import com.google.gson.annotations.SerializedName
import app.catalog.UserLogin

data class UserLoginDto(
    val isLoggedIn: Boolean?,
    val errorsEmpty: List<String>,
    val errorsNotEmpty: UserLoginErrorDto,
    val shouldShowDataPolicyOverlay: Boolean,
    val loginHash: String?,
    @SerializedName("redirect_url") val redirectUrl: String?
) {

    fun map(isMagicLinkLoginResponse: Boolean = false): UserLogin {
        // The first non-empty error wins, checked in the order email, password, facebook
        val errorMessage = if (isLoggedIn == false) {
            when {
                errorsNotEmpty.email.first().isNotEmpty() -> errorsNotEmpty.email.first()
                errorsNotEmpty.password.first().isNotEmpty() -> errorsNotEmpty.password.first()
                errorsNotEmpty.facebook.first().isNotEmpty() -> errorsNotEmpty.facebook.first()
                else -> null
            }
        } else null

        // A magic-link response counts as a success without isLoggedIn. For example, isLoggedIn
        // null, the flag true and loginHash "abc" give true, while an empty hash gives false.
        val isLoginSuccess = isLoggedIn == true ||
            (isMagicLinkLoginResponse && !loginHash.isNullOrEmpty())

        return UserLogin(
            isLoggedIn = isLoginSuccess,
            error = errorMessage,
            shouldShowDataPolicyOverlay = shouldShowDataPolicyOverlay,
            loginHash = loginHash,
            redirectUrl = redirectUrl
        )
    }
}
