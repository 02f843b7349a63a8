/*
 * Referral share settings; all fields default to empty, so no arguments are needed.
 */
package de.draveria.domain.user

import com.callaria.android.web.entities.ShareChannel

data class ReferralConfig(
    val image: String = "",
    val notificationsLink: String = "",
    val channels: Map<String, ShareChannel> = emptyMap()
)
