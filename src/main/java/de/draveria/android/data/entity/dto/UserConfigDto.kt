/*
 * Maps the user config payload to UserConfig; a missing referral stays null rather than becoming
 * an empty config.
 */
package de.draveria.android.data.entity.dto

import de.draveria.domain.user.UserConfig

data class UserConfigDto(
    val hasNotifications: Boolean = false,
    val referral: ReferralConfigDto? = null
) {
    fun map() = UserConfig(
        hasNotifications = hasNotifications,
        referral = referral?.map()
    )
}
