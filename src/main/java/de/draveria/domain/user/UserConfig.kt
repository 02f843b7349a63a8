/*
 * User settings, with notifications off and referral null by default.
 */
package de.draveria.domain.user

data class UserConfig(
    val hasNotifications: Boolean = false,
    val referral: ReferralConfig? = null
)
