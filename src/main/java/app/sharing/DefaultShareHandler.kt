/*
 * Opens the system share chooser with a plain-text message. Each known share target can get its
 * own text and subject through the chooser's replacement extras, keyed by that target's package
 * name. share copies the map and calls shareChannels, so both entry points lead to the same
 * chooser. A separate method opens a WhatsApp chat and falls back to a store page when no app
 * resolves the link.
 */
package app.sharing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Telephony
import app.campaign2.StringRes
import de.draveria.android.domain.DraveriaShareOption
import com.callaria.android.web.entities.ShareChannel
import java.util.Locale

class DefaultShareHandler : ShareHandler {

    private fun launchChooser(
        context: Context,
        shareChannels: Map<String, ShareChannel>,
        shareIntent: Intent,
    ) {
        val chooserIntent = Intent.createChooser(shareIntent, context.getString(StringRes.share_chooser_title))
        val replacementExtras = Bundle()

        chooserIntent.putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, replacementExtras)

        // prepare shared messages
        DraveriaShareOption.values().forEach { shareOption ->
            val channel = shareChannels[shareOption.serviceType.lowercase(Locale.ROOT)]
            var packageName = shareOption.packageName

            // For SMS the target is the device's default SMS app, not the option's fixed package.
            if (shareOption.serviceType.lowercase(Locale.ROOT) == "sms") {
                packageName = Telephony.Sms.getDefaultSmsPackage(context)
            }

            // An option with no channel under its lower-cased service type adds nothing, so that
            // app gets only the base intent's extras.
            if (channel != null) {
                val messageBundle = Bundle()
                // Keys are package names; when the user picks that package, the chooser applies
                // this bundle's extras to its intent.
                replacementExtras.putBundle(packageName, messageBundle)
                messageBundle.putString(
                    Intent.EXTRA_TEXT,
                    channel.body,
                )
                channel.subject?.also { subject ->
                    messageBundle.putString(Intent.EXTRA_SUBJECT, subject)
                }
            }
        }

        context.startActivity(chooserIntent)
    }

    override fun share(
        context: Context,
        shareChannels: Map<String, ShareChannel>,
        subject: String?,
    ) {
        // Rebuilds the map from its entries and delegates. Every pair is non-null, so mapNotNull
        // keeps all entries.
        this.shareChannels(
            context,
            shareChannels.entries
                .mapNotNull { it.key to it.value }
                .toMap(),
            subject,
        )
    }

    override fun shareChannels(
        context: Context,
        shareChannels: Map<String, ShareChannel>,
        subject: String?,
    ) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
            // The "unknown" channel's body is the default text for apps without their own entry.
            // If there is no such channel, the text is empty.
            putExtra(Intent.EXTRA_TEXT, shareChannels["unknown"]?.body ?: "")
            subject?.also {
                putExtra(Intent.EXTRA_SUBJECT, it)
            }
        }

        launchChooser(context, shareChannels, shareIntent)
    }

    override fun openWhatsAppChat(activity: Activity, phoneNumber: String) {
        val uri = Uri.parse("https://wa.me/$phoneNumber")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.whatsapp")
        // Opens the chat only when an activity in that package resolves the wa.me link. Otherwise
        // it opens the store URL formatted with the package name.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            val marketUri = Uri.parse(activity.getString(StringRes.store_app_url, "com.whatsapp"))
            activity.startActivity(Intent(Intent.ACTION_VIEW, marketUri))
        }
    }
}
