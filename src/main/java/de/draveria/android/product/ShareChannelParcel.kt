/*
 * Parcelable copy of a ShareChannel with its link and nullable body and subject. fromShareChannel
 * and toShareChannel copy the three fields one to one, and nulls pass through unchanged.
 */
package de.draveria.android.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sharing.ShareChannel

@Parcelize
data class ShareChannelParcel(
    private val link: String,
    private val body: String?,
    private val subject: String?
) : Parcelable {
    /**
     * The arguments are positional, so their order must match ShareChannel's constructor.
     */
    fun toShareChannel() = ShareChannel(
        link,
        body,
        subject
    )

    companion object {
        fun fromShareChannel(shareChannel: ShareChannel): ShareChannelParcel =
            with(shareChannel) {
                ShareChannelParcel(
                    link = link,
                    body = body,
                    subject = subject
                )
            }
    }
}
