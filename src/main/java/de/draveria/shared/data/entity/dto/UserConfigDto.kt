/*
 * Converts a user config payload into UserConfig, passing the notification flag through and
 * mapping any referral section.
 */
package de.draveria.shared.data.entity.dto

import config.UserConfig

data class UserConfigDto(
    val hasNotifications: Boolean = false,
    val referral: ReferralConfigDto? = null
) {

    fun map(): UserConfig {
        // Without a referral section, sharingInfo is null.
        return UserConfig(hasNotifications = hasNotifications, sharingInfo = referral?.map())
    }

}
