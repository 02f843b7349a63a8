/*
 * Carries a user's account and login fields and converts them into the domain User, optionally
 * turning off the blocking overlay.
 */
package de.draveria.shared.data.entity.dto

import de.draveria.shared.domain.user.User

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
     * The default is true, so the overlay is parsed from blockAppOverlay; passing false forces
     * NONE whatever that field holds.
     */
    fun map(enableBlockAppOverlay: Boolean = true): User {
        // Every field is copied as is, apart from blockAppOverlay, and customerId also fills
        // shopUserId.
        return User(
            userToken = userToken,
            firstName = firstName,
            lastName = lastName,
            gender = gender,
            customerId = customerId,
            loginHash = loginHash,
            email = email,
            isLogin = isLogin,
            isLoggedIn = isLoggedIn,
            partialLogin = partialLogin,
            redirectUrl = redirectUrl,
            blockAppOverlay = when {
                // Gets the overlay type from the raw string, which may be null.
                enableBlockAppOverlay -> User.BlockingOverlayType.fromValue(blockAppOverlay)
                else -> User.BlockingOverlayType.NONE
            },
            shopUserId = customerId
        )
    }
}
