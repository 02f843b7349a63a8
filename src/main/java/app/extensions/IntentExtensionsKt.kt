/*
 * Builds an intent for the app's notification settings, falling back to the app details screen
 * when nothing resolves it, and reports connectivity from the active network info.
 */
package app.extensions

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.provider.Settings

val Context.notificationSettingsIntent: Intent
    get() {
        // The package is set both under the app_package/app_uid extras and under
        // EXTRA_APP_PACKAGE, so one intent carries it in both forms.
        var intent = Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            val packageName = this@notificationSettingsIntent.packageName
            putExtra("app_package", packageName)
            putExtra("app_uid", applicationInfo.uid)
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }
        // A null result means no installed activity handles the action, so the app details screen
        // for this package is used instead.
        if (intent.resolveActivity(packageManager) == null) {
            intent = Intent().apply {
                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                data = Uri.parse("package:${this@notificationSettingsIntent.packageName}")
            }
        }
        return intent
    }

private fun isConnectedInfo(info: NetworkInfo?): Boolean {
    // A null info, meaning there is no active network, counts as offline, while a network that is
    // still connecting counts as online.
    return info != null && info.isConnectedOrConnecting
}

fun Context.isOnline(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return isConnectedInfo(manager.activeNetworkInfo)
}
