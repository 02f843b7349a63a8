/*
 * Extension helpers on Context that launch other apps (dialer, mail, share sheet, downloads, a
 * deep link), build alert dialogs and read device and screen properties. Most launch helpers
 * return false instead of throwing when no activity handles the intent or startActivity fails.
 * isTablet reads the boolean resource isPhone, so resource qualifiers decide the device class.
 * setDialogWidth uses it together with screenWidth, and getDeviceType maps it to DeviceType.
 * withLocale also changes the process-wide default locale list, so every later locale lookup is
 * affected.
 */
@file:JvmName("ContextExtensionsKt")

package de.draveria.shared

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.os.LocaleList
import android.view.Display
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import dialog.AlertDialogBuilder
import dialog.DialogBuilder
import de.draveria.shared.data.config.DeviceType
import logging.Logger
import java.util.Locale

/**
 * MATCH_DEFAULT_ONLY limits matches to activities that accept implicit intents, as startActivity
 * does.
 */
private fun Context.isIntentResolvable(intent: Intent) =
    packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()

// On tablets the dialog takes 55% of the screen width, elsewhere the full width.
fun Context.setDialogWidth(dialog: Dialog?) {
    // toInt truncates, so a 1600 px wide screen gives 880 px.
    val width = (screenWidth() * .55f).toInt()

    val widthToApply = if (isTablet()) width else ViewGroup.LayoutParams.MATCH_PARENT

    // Nothing happens when the dialog or its window is null. The height always wraps the content.
    dialog?.window?.setLayout(widthToApply, ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun Context.alert(
    message: CharSequence,
    title: CharSequence? = null,
    init: DialogBuilder<out DialogInterface>.() -> Unit = {}
): DialogBuilder<AlertDialog> {
    val alertBuilder = AlertDialogBuilder(this).apply {
        title?.let { setTitle(it) }
        setMessage(message)
    }
    // init runs after the title and message are set, so it can override both.
    alertBuilder.init()

    return alertBuilder
}

/**
 * Returns false when no activity resolves the intent or starting it throws. The exception is
 * logged, not rethrown.
 */
fun Context.dialNumber(number: String): Boolean {
    return try {
        Intent(Intent.ACTION_DIAL, Uri.parse(number))
            .takeIf(::isIntentResolvable)
            ?.let { dialIntent ->
                startActivity(dialIntent)
                true
            }
            ?: false

    } catch (e: Exception) {
        Logger.instance.d(e)
        false
    }
}

fun Context.downloadFile(url: String) {
    // Everything after the last slash becomes the file name, so "…/docs/a.pdf" gives "a.pdf". A
    // URL with no slash is used whole.
    val fileName = url.substringAfterLast('/')

    val request = DownloadManager.Request(Uri.parse(url))
        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        .setTitle(fileName)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

    (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
}

fun Context.sendEmail(
    email: String,
    subject: String = "",
    text: String = ""
): Boolean {
    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
        // The bare mailto: scheme limits ACTION_SENDTO to mail apps, and the recipient goes in
        // EXTRA_EMAIL.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        // An empty subject or text leaves that extra out.
        subject.takeIf(String::isNotEmpty)?.let { emailSubject ->
            putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        }
        text.takeIf(String::isNotEmpty)?.let { emailText ->
            putExtra(Intent.EXTRA_TEXT, emailText)
        }
    }

    return when {
        // Checking resolveActivity first means startActivity is only called when some app can
        // handle the mail.
        emailIntent.resolveActivity(packageManager) != null -> true.also {
            startActivity(emailIntent)
        }

        else -> false
    }
}

/**
 * Opens a mail to the customer service with [body] as its text.
 */
fun Context.openContactSupport(body: String): Boolean = sendEmail(getString(R.string.service_email), text = body)

fun Context.getDeviceType(): DeviceType = if (isTablet()) {
    DeviceType.TABLET
} else {
    DeviceType.PHONE
}

fun Context.isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Context.isTablet() = !resources.getBoolean(R.bool.isPhone)

fun Context.loadDrawable(@DrawableRes resourceId: Int): Drawable? = ContextCompat.getDrawable(this, resourceId)

fun Context.screenHeight(): Int {
    val display: Display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    val size = Point().run {
        display.getSize(this)
        this
    }
    // getSize fills the Point in place, and run returns that same Point.
    return size.y
}

fun Context.screenWidth(): Int {
    val display: Display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    val size = Point().run {
        display.getSize(this)
        this
    }
    return size.x
}

/**
 * LocaleList and setLocales require a newer API level than the lint check accepts.
 */
@SuppressLint("NewApi")
fun Context.withLocale(newLocale: Locale): Context {
    val configuration: Configuration = resources.configuration

    configuration.setLocale(newLocale)
    val localeList = LocaleList(newLocale)

    LocaleList.setDefault(localeList)
    configuration.setLocales(localeList)

    // Only the returned context uses the new configuration for its resources.
    return createConfigurationContext(configuration)
}

fun Context.openAppDeeplink(deeplink: String?) {

    // The launch intent is null when that package is missing or has no launcher activity, and then
    // nothing is started. The intent from getLaunchIntentForPackage carries
    // FLAG_ACTIVITY_NEW_TASK, which CLEAR_TASK needs to reset the task.
    val intent: Intent? = packageManager?.getLaunchIntentForPackage("de.draveria.android")
    intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

    // With a null deeplink the app simply opens at its launcher activity.
    if (deeplink != null && intent != null) {
        intent.data = Uri.parse(deeplink)
    }

    try {
        intent?.let { startActivity(it) }
    } catch (exception: ActivityNotFoundException) {
        Logger.instance.d(exception)
    }
}

fun Context.shareText(
    text: String,
    subject: String = "",
    title: String? = null
) = try {
    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        // Unlike sendEmail, the subject extra is set even when it is empty.
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, text)
    }, title))
    true
} catch (e: ActivityNotFoundException) {
    // This failure is printed to the stack trace instead of going through Logger.
    e.printStackTrace()
    false
}
