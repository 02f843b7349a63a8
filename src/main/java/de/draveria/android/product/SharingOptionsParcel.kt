/*
 * Parcelable copy of SharingOptions whose channel map is converted entry by entry through
 * ShareChannelParcel. fromSharingOptions returns null for null input, so absent options can be
 * parcelled without a separate check.
 */
package de.draveria.android.product

import android.os.Parcelable
import de.draveria.domain.entities.campaign.SharingOptions
import kotlinx.parcelize.Parcelize

@Parcelize
data class SharingOptionsParcel(
    private val channels: Map<String, ShareChannelParcel>
) : Parcelable {
    /**
     * Rebuilds a HashMap from key-value pairs. Keys come from a Map, so none overwrite each other,
     * and the entry count is unchanged.
     */
    fun toSharingOptions() = SharingOptions(
        hashMapOf(*channels.map { it.key to it.value.toShareChannel() }.toTypedArray())
    )

    companion object {
        fun fromSharingOptions(sharingOptions: SharingOptions?): SharingOptionsParcel? =
            with(sharingOptions) {
                this?.let { options ->
                    SharingOptionsParcel(
                        channels = options.channels.mapValues {
                            ShareChannelParcel.fromShareChannel(
                                it.value
                            )
                        }
                    )
                }
            }
    }
}
