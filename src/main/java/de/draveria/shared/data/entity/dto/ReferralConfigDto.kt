/*
 * Converts a referral payload in which every field may be missing into a SharingInfo, turning a
 * missing image or link into an empty string.
 */
package de.draveria.shared.data.entity.dto

import config.SharingInfo

data class ReferralConfigDto(
    val image: String? = null,
    val notificationsLink: String? = null,
    val channels: HashMap<String, ShareChannelDto>? = null
) {

    fun map(): SharingInfo {
        return SharingInfo(
            image = image.orEmpty(),
            notificationsLink = notificationsLink.orEmpty(),
            channels = channels?.mapValues {
                // Each channel keeps its key and its value is converted; a null channel map yields
                // an empty map.
                it.value.map()
            }?.mapNotNull { (key, value) ->
                value?.let { key to it }
            }?.toMap() ?: emptyMap()
        )
    }

}
