/*
 * Starts activities outside the app, namely browsers, an app chooser for arbitrary URIs and the
 * system settings screens. Every intent gets FLAG_ACTIVITY_NEW_TASK, since the held Context need
 * not be an Activity. The public methods check that an intent resolves before starting it. They
 * then return false, fall back to app settings, or log, rather than start an intent with no
 * handler.
 */
package navigation3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.ui.util.IntentFactory
import logging.Logger
import java.net.URI

class ExternalNavigator(private val context: Context) {

    private val baseUrl = "https://www.example.com"

    /**
     * A blank URL gives null. Otherwise it prefers a VIEW intent restricted by selector to browser
     * apps. If that does not resolve, it falls back on Android 13+ to an explicit intent for the
     * first app that handles a plain https link, and gives null otherwise.
     */
    private fun resolveBrowserIntent(context: Context, url: String): Intent? {
        if (url.isBlank()) return null

        // A view intent for the URL, with a selector aimed at the browser category.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .apply {
                selector = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_BROWSER)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

        val tiramisuOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        // Finds installed browsers by asking who can view a fixed https address. The first entry
        // in the package manager's order is the one used.
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl))
        val browserPackageNames: List<String> = context.packageManager.queryIntentActivities(viewIntent, 0)
            .mapNotNull { it.activityInfo.packageName }

        val selectedPackage = browserPackageNames.firstOrNull()

        return if (browserIntent.canResolve(context.packageManager)) {
            browserIntent
        } else if (tiramisuOrAbove && (selectedPackage != null && selectedPackage.isNotEmpty())) {
            // A selected package exists
            Intent().also {
                it.data = Uri.parse(url)
                it.action = Intent.ACTION_VIEW
                it.setPackage(selectedPackage)
            }
        } else {
            null
        }
    }

    private fun Intent.canResolve(packageManager: PackageManager): Boolean = IntentFactory.isResolvable(this, packageManager)

    /**
     * Adds the app's package under the platform extra key and also under plain string keys,
     * together with the uid. If no settings activity resolves, it opens the app details screen
     * instead.
     */
    fun openNotificationSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            putExtra("app_package", context.packageName)
            putExtra("app_uid", context.applicationInfo.uid)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            openAppSettings()
        }
    }

    /**
     * packagePrefix becomes the URI scheme, so the default builds "package:<packageName>". A
     * missing settings activity is only logged, and the caller gets no signal.
     */
    fun openAppSettings(packagePrefix: String = "package") {
        val uri = Uri.fromParts(packagePrefix, context.packageName, null)
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.d(e)
        }
    }

    fun openInExternalApp(uri: URI): Boolean {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()))
        browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val chooserIntent = Intent.createChooser(browserIntent, null)
        chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Resolution is checked on the inner view intent rather than on the chooser, since the
        // system chooser itself is always present. True means an app can show the URI.
        return if (browserIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(chooserIntent)
            true
        } else {
            false
        }
    }

    /**
     * The flags are set again, overwriting any flags from resolveBrowserIntent, and resolvability
     * is rechecked before starting. The result is false for a blank URL or when no browser is
     * found.
     */
    fun openBrowser(url: String): Boolean {
        val browserIntent = resolveBrowserIntent(context, url) ?: return false
        browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return if (browserIntent.canResolve(context.packageManager)) {
            context.startActivity(browserIntent)
            true
        } else {
            false
        }
    }
}
