/*
 * Contract for sharing text to other apps and opening a WhatsApp chat. Both share methods take a
 * map of share channels and an optional subject that defaults to none.
 */
package app.sharing

import android.app.Activity
import android.content.Context
import com.callaria.android.web.entities.ShareChannel

interface ShareHandler {

    fun share(
        context: Context,
        shareChannels: Map<String, ShareChannel>,
        subject: String? = null,
    )

    fun shareChannels(
        context: Context,
        shareChannels: Map<String, ShareChannel>,
        subject: String? = null,
    )

    fun openWhatsAppChat(activity: Activity, phoneNumber: String)
}
