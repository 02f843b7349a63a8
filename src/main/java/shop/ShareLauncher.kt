/*
 * Builds a plain-text ACTION_SEND intent, wraps it in a system chooser and emits the chooser on a
 * PublishSubject instead of starting it, so a subscriber to getSubject must start it. share runs
 * buildShareIntent, then startChooser. Each ShareChannelOptions entry present in shareChannels
 * becomes per-package replacement extras, so those apps get their own text and subject, while any
 * other app gets the UNKNOWN channel's link. A PublishSubject does not replay, so nothing reaches
 * a subscriber that attaches after share runs.
 */
package shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Telephony
import app.nav.StyleIds
import de.draveria.shared.web.entities.ShareChannelOptions
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import com.callaria.android.web.entities.ShareChannel

/**
 * Responsible for displaying an activity chooser with configured [ShareChannel]s.
 */
class ShareLauncher(private val context: Context) {

    private val subject: PublishSubject<Intent> = PublishSubject.create()

    /**
     * @param shareChannels providing specific data for each [ShareChannel]
     * @param subject optional subject to be included in the share intent for apps supporting
     */
    fun share(shareChannels: Map<String, ShareChannel>, subject: String? = null) {
        val shareIntent = buildShareIntent(shareChannels)
        // This subject sits on the base intent; a channel without its own subject leaves it in
        // place for that package.
        if (subject != null) {
            shareIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                subject
            )
        }
        startChooser(shareChannels, shareIntent)
    }

    private fun buildShareIntent(shareChannels: Map<String, ShareChannel>): Intent {
        return Intent().apply {
            action = Intent.ACTION_SEND
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            type = "text/plain"

            // With no UNKNOWN entry in the map, EXTRA_TEXT is null for apps without a channel.
            val shareText =
                shareChannels[ShareChannelOptions.UNKNOWN.identifier]?.link
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
    }

    private fun startChooser(shareChannels: Map<String, ShareChannel>, shareIntent: Intent) {
        val chooserIntent: Intent = Intent.createChooser(shareIntent, context.getString(StyleIds.share_chooser_title)).apply {
            val replacementExtras = Bundle()
            ShareChannelOptions.values().forEach { option ->
                val packageName = when (option) {
                    // The SMS target is resolved at runtime to the device's default SMS app,
                    // because no fixed package name applies.
                    ShareChannelOptions.SMS -> Telephony.Sms.getDefaultSmsPackage(context)
                    else -> option.packageName
                }

                val shareChannel = shareChannels[option.identifier]
                if (shareChannel != null) {
                    val extras = Bundle().apply {
                        val shareText = shareChannel.body ?: shareChannel.link
                        putString(Intent.EXTRA_TEXT, shareText)

                        val shareSubject = shareChannel.subject
                        if (shareSubject != null) putString(Intent.EXTRA_SUBJECT, shareSubject)
                    }
                    // Extras are keyed by package name, so the chooser applies them only when that
                    // app is picked.
                    replacementExtras.putBundle(packageName, extras)
                }
            }
            putExtra(Intent.EXTRA_REPLACEMENT_EXTRAS, replacementExtras)
        }
        subject.onNext(chooserIntent)
    }

    /**
     * Emits an Intent.ACTION_CHOOSER when the share is started
     */
    fun getSubject(): Observable<Intent> {
        return subject
    }
}
