/*
 * Converts a referral payload into a domain ReferralConfig, turning a null image or notifications
 * link into an empty string and a missing channel map into an empty map.
 */
package de.draveria.android.data.entity.dto

import de.draveria.android.data.entity.dto.campaign.ShareChannelDto
import de.draveria.domain.user.ReferralConfig

data class ReferralConfigDto(
    val image: String? = null,
    val notificationsLink: String? = null,
    val channels: HashMap<String, ShareChannelDto>? = null
) {
    fun map(): ReferralConfig = ReferralConfig(
        image ?: "",
        notificationsLink ?: "",
        // Channels that fail to map are left out
        channels?.mapValues { it.value.map() }
            ?.mapNotNull { (key, value) -> value?.let { key to it } }
            ?.toMap() ?: emptyMap()
    )
}
