/*
 * Maps each channel entry to its domain ShareChannel under the same key and wraps the result in a
 * new HashMap inside SharingOptions.
 */
package de.draveria.android.data.entity.dto.campaign

import de.draveria.domain.entities.campaign.SharingOptions

data class SharingOptionsDto(
    @JvmField val channels: HashMap<String, ShareChannelDto>,
) {
    fun map(): SharingOptions =
        SharingOptions(
            channels = HashMap(
                channels.entries
                    .mapNotNull {
                        it.value.map()
                            ?.let { share ->
                                it.key to share
                            }
                    }.toMap()
            )
        )
}
