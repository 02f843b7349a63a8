/*
 * Acts as a WebViewClient base for subclasses: page-finished, load-error and link-opening
 * decisions are published on RxJava PublishSubjects, so subscribers only see events emitted after
 * they subscribe. handleExternalUri picks which non-browser app may open a link. It remembers the
 * packages the user accepted and allows only one consent prompt at a time. openMailTo turns mailto
 * links into an email send intent.
 */
package de.draveria.android.domain.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.preference.PreferenceManager
import android.webkit.WebView
import android.webkit.WebViewClient
import de.draveria.android.getBrowserPackageNames
import de.draveria.shared.getResolvedPackageName
import de.draveria.shared.isInstantApp
import app.model.UrlEvent
import app.model.WebError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.Logger
import de.draveria.android.data.preferences.DraveriaAppPreferences
import de.draveria.domain.preferences.AppPreferences

open class DraveriaClient protected constructor(protected val context: Context) : WebViewClient() {

    /**
     * Set when a consent prompt is emitted and cleared only by that event's dismissAction. While
     * it is set, links to apps not yet allowed return false without a new prompt.
     */
    private var externalAppPromptBlocked: Boolean = false  // used to mimic "one at a time" blocking queue

    protected val sharedPreferences: AppPreferences by lazy {
        DraveriaAppPreferences(PreferenceManager.getDefaultSharedPreferences(context))
    }

    /**
     * Kept in memory for this client's lifetime only and filled by a prompt's acceptAction.
     */
    private val allowedPackages = arrayListOf<String>()
    private val declinedPackages = arrayListOf<String>()

    private val uriSubject: PublishSubject<Pair<Uri, String>> = PublishSubject.create()
    val uriEvents: Observable<Pair<Uri, String>> = uriSubject

    private val externalAppSubject: PublishSubject<ExternalAppOpenDialogEvent> = PublishSubject.create()
    val externalAppEvents: Observable<ExternalAppOpenDialogEvent> = externalAppSubject

    private val errorSubject: PublishSubject<WebError> = PublishSubject.create()
    val errorEvents: Observable<WebError> = errorSubject

    private val pageFinishedSubject: PublishSubject<UrlEvent> = PublishSubject.create()
    val pageFinishedEvents: Observable<UrlEvent> = pageFinishedSubject

    /**
     * Lazy, so the browser package lookup first runs when handleExternalUri needs it.
     */
    private val browserPackages by lazy {
        context.getBrowserPackageNames()
    }

    private fun createEmailIntent(address: String, subject: String?, body: String?): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            putExtra(Intent.EXTRA_TEXT, body)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            // The message/rfc822 type narrows the matching activities to email-capable apps.
            type = "message/rfc822"
        }
    }

    private fun publishOpenRequest(uri: Uri, packageName: String) {
        uriSubject.onNext(uri to packageName)
    }

    /**
     * @param url A mailto: link including subject, body and the recipient.
     */
    protected fun openMailTo(url: String) {
        val mailTo = MailTo.parse(url)
        val intent = createEmailIntent(mailTo.to, mailTo.subject, mailTo.body)
        val packageManager = context.packageManager
        val resolveInfos = packageManager.queryIntentActivities(intent, 0)
        // Checking first avoids the ActivityNotFoundException that startActivity throws when
        // nothing handles the intent.
        if (!resolveInfos.isEmpty()) {
            context.startActivity(intent)
        } else {
            Logger.error("ACTION_SEND email Intent could not be handled")
        }
    }

    /**
     * Handle deep links by publishing them on uriSubject for apps the user allowed, asking the user first otherwise
     */
    protected fun handleExternalUri(uri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // Handlers are checked in query order, and an allowed one or the pending-prompt flag ends
        // the call. Example: unknown app A and then allowed app B. A gets a prompt and sets the
        // flag, but B is checked as allowed before the flag is read, so the link is still
        // published for B and true is returned.
        context.packageManager.queryIntentActivities(intent, 0).forEach {
            val packageName = it.getResolvedPackageName()
            val isBrowser = browserPackages.contains(packageName)
            val isAllowed = allowedPackages.contains(packageName)
            // Instant apps and browsers never trigger a prompt, so a link only browsers can handle
            // falls through to false.
            if (!it.isInstantApp() && !isBrowser) {
                when {
                    // app already allowed
                    isAllowed -> {
                        publishOpenRequest(uri, packageName)
                        return true
                    }
                    // another prompt is still pending
                    externalAppPromptBlocked -> {
                        return false
                    }
                    // app not used before
                    else -> {
                        // acceptAction records the package so later links to it skip the prompt,
                        // and then publishes this uri.
                        externalAppSubject.onNext(
                            ExternalAppOpenDialogEvent(
                                it,
                                it.loadLabel(context.packageManager).toString(),
                                acceptAction = {
                                    allowedPackages.add(packageName)
                                    publishOpenRequest(uri, packageName)
                                },
                                dismissAction = { externalAppPromptBlocked = false }
                            )
                        )
                        externalAppPromptBlocked = true
                    }
                }
            }
        }

        // False also covers the case where a prompt was just shown, since the app opens later
        // through uriEvents if accepted.
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        pageFinishedSubject.onNext(UrlEvent(url))
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger.tag("AppTrail").debug(String.format("%s %s", "Webview", url))
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        // Uses the int-code callback, which forwards every error to errorEvents without calling
        // super.
        errorSubject.onNext(WebError(errorCode, description, failingUrl))
    }

    companion object
}
