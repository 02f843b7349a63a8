/*
 * Sends URLs out of the WebView to other apps. Mail, phone, "m.me" and WhatsApp send links get
 * fixed intents. Other URLs go to the first installed handler that is not a browser, not an
 * instant app and not declined before, after asking the user. The user's answers are kept in two
 * lists per instance: approved packages open later without a prompt, and declined ones are
 * skipped. isSpecialUrl matches the same URL kinds that openExternalLink handles, so a caller can
 * choose between the two methods.
 */
package de.draveria.shared.view.web.client.url

import android.content.Context
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.webkit.WebView
import android.widget.Toast
import app.ui.util.StringResources
import de.draveria.shared.alert as createAlertDialog
import de.draveria.shared.getResolvedPackageName
import de.draveria.shared.isInstantApp
import de.draveria.shared.sendEmail

class ExternalAppCheckerImpl {
    /**
     * Filled by the dialog's negative button. Entries are filtered out of later handler lookups
     * and make WhatsApp send links do nothing.
     */
    private val deniedPackages = ArrayList<String>()
    /**
     * Filled by the dialog's positive button. A handler found in this list is launched with no
     * dialog.
     */
    private val allowedPackages = ArrayList<String>()

    fun shouldOpenExternally(
        currentUrlHost: String,
        initialUrl: String,
        allowExternalAppsOpening: Boolean
    ): Boolean {
        // For example, allow=false with an initial URL containing "helpcenter" and host "a.com"
        // gives true. Any host containing "exampleshop" always gives false.
        return (allowExternalAppsOpening || initialUrl.contains("helpcenter")) && !currentUrlHost.contains(
            "exampleshop"
        )
    }

    /**
     * Returns false only when context is null. Otherwise it returns true even when nothing opened,
     * showing a toast instead.
     */
    fun openExternalLink(context: Context?, url: String): Boolean {
        if (context == null) return false

        val uri = Uri.parse(url)

        // Mail is handled completely inside this branch and returns early, so it never reaches the
        // activity resolution below.
        val departure = if (url.startsWith("mailto:")) {
            val mailTo = MailTo.parse(url)
            val email = mailTo.to ?: ""
            val subject = mailTo.subject ?: ""
            val body = mailTo.body ?: ""
            val sent = context.sendEmail(email, subject, body)

            if (!sent) {
                Toast.makeText(context, StringResources.noAppFoundMessage, Toast.LENGTH_SHORT).show()
            }

            return true
        } else if (url.startsWith("tel:")) {
            Intent(Intent.ACTION_VIEW, uri)
        } else if (uri.host == "m.me") {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
        } else if (url.startsWith("whatsapp://send")) {
            // If either WhatsApp package was declined before, the link is swallowed: true is
            // returned with no intent and no toast.
            if (deniedPackages.contains("com.whatsapp") || deniedPackages.contains(
                    "com.whatsapp.w4b"
                )
            ) return true

            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
        } else {
            // Any URL that matches none of the branches gets null here, which leads to the "no app
            // found" toast below.
            null
        }

        if (departure?.resolveActivity(context.packageManager) != null) {
            context.startActivity(departure)
        } else {
            Toast.makeText(context, StringResources.noAppFoundMessage, Toast.LENGTH_SHORT).show()
        }

        return true
    }

    fun openExternalApp(view: WebView?, url: Uri): Boolean {
        val context = view?.context ?: return false
        val packageManager = context.packageManager
        // Used only to list the installed browsers, so that browsers are never chosen as the
        // external handler.
        val browsersIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com"))

        // Getting all browser applications
        val allBrowserApps = packageManager.queryIntentActivities(browsersIntent, 0)
            .mapNotNull { it.activityInfo.packageName }

        val departure = Intent(Intent.ACTION_VIEW, url)

        // When every handler is filtered out, the method returns false and opens nothing.
        val externalApps = packageManager.queryIntentActivities(departure, 0).firstOrNull {
            val isBrowser = allBrowserApps.contains(it.activityInfo.packageName)
            val notDenied = !deniedPackages.contains(it.activityInfo.packageName)

            !it.isInstantApp() && !isBrowser && notDenied
        } ?: return false

        departure.setPackage(externalApps.activityInfo.packageName)

        // A package approved earlier skips the dialog.
        if (allowedPackages.contains(externalApps.activityInfo.packageName)) {
            context.startActivity(departure)
            return true
        }

        val appName = externalApps.loadLabel(packageManager).toString()
        val packageName = externalApps.getResolvedPackageName()
        val yesName = context.resources.getString(StringResources.openInAppMessage, appName)

        val alert = context.createAlertDialog(yesName, appName) {
            setPositiveButton(android.R.string.yes) {
                // "Yes" stores the package as approved and launches it. "No" stores it as declined
                // and loads the URL in this WebView instead.
                allowedPackages.add(packageName)
                context?.startActivity(departure)
            }
            setNegativeButton(android.R.string.no) {
                deniedPackages.add(packageName)
                view?.loadUrl(url.toString())
            }
        }

        alert.setIcon(externalApps.loadIcon(packageManager))
        alert.show()

        return true
    }

    /**
     * Matches the same four prefix or host checks as the branches in openExternalLink.
     */
    fun isSpecialUrl(url: String): Boolean {
        return url.startsWith("mailto:") || url.startsWith("tel:") || Uri.parse(url).host == "m.me" ||
            url.startsWith("whatsapp://send")
    }

    companion object
}
