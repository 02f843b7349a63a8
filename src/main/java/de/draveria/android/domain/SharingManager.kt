/*
 * Starts share and messaging intents. shareLink builds a plain-text send intent whose text is the
 * link of the "unknown" channel, or an empty string when that key is missing, and launchChooser
 * wraps it in a chooser whose replacement extras give each known share option its own text and
 * subject. openWhatsApp opens a phone-number link restricted to one fixed app package, or falls
 * back to the store URI from R.string.google_play_uri formatted with that package when no activity
 * resolves it.
 */
package de.draveria.android.domain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Telephony

import de.draveria.android.R
import de.draveria.domain.entities.campaign.ShareChannel

object SharingManager {
    @JvmStatic
    fun shareLink(context: Context, shareChannels: Map<String, ShareChannel>, subject: String? = null) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            putExtra(Intent.EXTRA_TEXT, shareChannels["unknown"]?.link ?: "")
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        }
        launchChooser(context, shareChannels, intent)
    }
    @JvmStatic
    fun shareWithChannels(
        context: Context, shareChannels: Map<String, ShareChannel>, subject: String? = null
    ) = shareLink(context, shareChannels.mapNotNull { it.key to it.value }.toMap(), subject)

    // Gives each known share target its own text and subject through replacement extras.
    private fun launchChooser(context: Context, shareChannels: Map<String, ShareChannel>, sendIntent: Intent) {
        val shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.share))
        val options = Bundle()
        shareIntent.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, options)
        for (option in DraveriaShareOption.values()) {
            // Channels are looked up by the lowercased service type, and for SMS the bundle is
            // keyed by the device's default SMS app rather than the option's package name.
            val shareChannel = shareChannels[option.getserviceType().toLowerCase()]
            val packageName = option.getPackageName().let {
                if (option.getserviceType().toLowerCase() == "sms") {
                    Telephony.Sms.getDefaultSmsPackage(context)
                } else {
                    it
                }
            }
            if (shareChannel != null) {
                val bundle = Bundle()
                options.putBundle(packageName, bundle)
                // A channel's body wins over its link as the text; options without a matching
                // channel get no bundle and keep the chooser's shared text.
                shareChannel.body?.let { bundle.putString(Intent.EXTRA_TEXT, it) }
                    ?: bundle.putString(Intent.EXTRA_TEXT, shareChannel.link)
                shareChannel.subject?.let { bundle.putString(Intent.EXTRA_SUBJECT, it) }
            }

        }
        context.startActivity(shareIntent)
    }

    @JvmStatic
    fun openWhatsApp(activity: Activity, phoneNumber: String) {
        val uri = Uri.parse("https://wa.me/$phoneNumber")

        val sendIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            `package` = "com.whatsapp"
        }
        if (sendIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(sendIntent)
        } else {
            val appUri = Uri.parse(activity.getString(R.string.google_play_uri, "com.whatsapp"))
            activity.startActivity(Intent(Intent.ACTION_VIEW, appUri))
        }
    }
}
