package de.draveria.domain.user

import de.draveria.android.data.entities.ShareChannel

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class ReferralConfig(
    val image: String = "",
    val notificationsLink: String = "",
    val channels: Map<String, ShareChannel> = emptyMap()
)
