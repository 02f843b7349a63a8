package de.draveria.android.data.entity

import de.draveria.domain.user.User

/**
 * map() copies the fields in order; with withBlockingOverlay false the overlay is always NONE,
 * whatever blockAppOverlay holds.
 */
data class UserDto(
    val userToken: String?,
    val firstName: String?,
    val lastName: String?,
    val gender: String?,
    val customerId: String,
    val loginHash: String?,
    val email: String?,
    val isLogin: Boolean,
    val isLoggedIn: Boolean,
    val partialLogin: Boolean,
    val redirectUrl: String?,
    val blockAppOverlay: String?
) {
    /**
     * This flag decides whether the blocking overlay of the response is mapped;
     * otherwise no blocking overlay is set.
     */
    fun map(withBlockingOverlay: Boolean = true): User = User(
        userToken,
        firstName,
        lastName,
        gender,
        customerId,
        loginHash,
        email,
        isLogin,
        isLoggedIn,
        partialLogin,
        redirectUrl,
        if (withBlockingOverlay) User.BlockingOverlayType.from(blockAppOverlay) else User.BlockingOverlayType.NONE
    )
}
