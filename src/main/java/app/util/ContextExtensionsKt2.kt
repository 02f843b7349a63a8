/*
 * Context helpers that hand a URL to the system DownloadManager, find the Activity behind wrapped
 * contexts, and ask whether a permission rationale should be shown.
 */
package app.util

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Environment
import androidx.core.app.ActivityCompat

fun Context.downloadFile(url: String) {
    // The part after the last '/' serves as both the notification title and the file name in the
    // public Downloads directory.
    val fileName = url.substringAfterLast('/')
    val request = DownloadManager.Request(Uri.parse(url))
        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        .setTitle(fileName) // Title of the Download Notification
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName) // Storage directory path

    // Get download service and enqueue file
    val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    // enqueue returns at once; the system service runs the download and keeps its notification
    // visible during and after completion.
    manager.enqueue(request)
}

fun Context.findActivity(): Activity {
    var context = this
    // Unwraps ContextWrapper layers through baseContext until an Activity appears; reaching a
    // Context that is not a ContextWrapper ends the loop and throws.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("Permissions should be called in the context of an Activity")
}

/**
 * True when the user denied the permission earlier and the system suggests explaining why before
 * asking again.
 */
fun Activity.shouldShowPermissionRationale(permission: String): Boolean {
    return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
}
