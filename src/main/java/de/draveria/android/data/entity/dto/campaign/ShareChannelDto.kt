/*
 * Maps a share channel's link, body and subject to ShareChannel, turning a null link into an empty
 * string; the companion lists channel name constants.
 */
package de.draveria.android.data.entity.dto.campaign

import com.callaria.android.web.entities.ShareChannel

data class ShareChannelDto @JvmOverloads constructor(
    @JvmField val link: String? = null,
    @JvmField val body: String? = null,
    @JvmField val subject: String? = null,
) {
    fun map() = ShareChannel(
        link = link ?: "",
        body = body,
        subject = subject,
    )

    companion object {

        const val WHATSAPP = "whatsapp"
        const val MESSENGER = "messenger"
        const val SMS = "sms"
        const val MAIL = "mail"
        const val FACEBOOK = "facebook"
        const val CLIPBOARD = "clipboard"
        const val UNKNOWN = "unknown"
    }
}
