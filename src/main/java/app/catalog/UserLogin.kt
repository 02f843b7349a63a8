/*
 * Result of a login attempt: status, optional error, overlay flag, optional hash and optional
 * redirect URL.
 */
package app.catalog

data class UserLogin(
    val isLoggedIn : Boolean,
    val error: String?,
    val shouldShowDataPolicyOverlay: Boolean,
    val loginHash: String?,
    val redirectUrl: String?
)
