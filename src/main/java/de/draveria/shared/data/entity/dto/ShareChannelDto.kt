/*
 * Describes one share channel's link, body and subject, and converts it into a ShareChannel for
 * the config model.
 */
package de.draveria.shared.data.entity.dto

import config.ShareChannel

/**
 * The JvmOverloads constructor lets Java callers leave out trailing arguments.
 */
data class ShareChannelDto @JvmOverloads constructor(
    @JvmField val link: String? = null,
    @JvmField val body: String? = null,
    @JvmField val subject: String? = null
) {

    fun map(): ShareChannel {
        // Only the link becomes an empty string when missing; body and subject stay null.
        return ShareChannel(link = link.orEmpty(), body = body, subject = subject)
    }

    /**
     * Constant lowercase strings that name share channels, including an unknown one.
     */
    companion object {
        const val FACEBOOK = "facebook"
        const val MESSENGER = "messenger"
        const val MAIL = "mail"
        const val WHATSAPP = "whatsapp"
        const val SMS = "sms"
        const val CLIPBOARD = "clipboard"
        const val UNKNOWN = "unknown"
    }
}
