/*
 * Connects a WebView's JavaScript dialogs, loading progress and page title to native UI.
 * JavaScript alert and confirm calls become native dialogs that settle the page's JsResult.
 * Progress updates show or hide the given bar. The page title becomes the activity title only when
 * the bar lives in a SharedWebOverlayActivity whose intent supplies no "overlay_title". All work
 * goes through the context taken from the progress bar.
 */
package de.draveria.shared.view.web.client

import android.content.Context
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import extensions.isNullString
import de.draveria.shared.alert as createAlertDialog
import de.draveria.shared.view.web.SharedWebOverlayActivity

open class SharedWebChromeClient(
    private val progressBar: ProgressBar
) : WebChromeClient() {

    /**
     * Taken from the bar's view, so dialogs and title changes go to whichever activity hosts that
     * bar.
     */
    private val context: Context = progressBar.context

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        context.createAlertDialog(message ?: "", null) {
            setPositiveButton(android.R.string.ok) {
                result?.confirm()
            }
        }.show().also {
            // Touches outside the dialog no longer dismiss it, and a back press goes to the cancel
            // listener, so the JsResult still gets settled and the page's script does not wait
            // forever.
            it.setCanceledOnTouchOutside(false)
            it.setOnCancelListener { result?.cancel() }
        }
        // Returning true tells the WebView that this method handles the dialog, so the page waits
        // for confirm or cancel on the JsResult.
        return true
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        context.createAlertDialog(message ?: "", null) {
            setPositiveButton(android.R.string.yes) {
                result?.confirm()
            }
            setNegativeButton(android.R.string.no) {
                result?.cancel()
            }
        }.show().also {
            it.setCanceledOnTouchOutside(false)
            // Dismissing with the back key counts as "no", the same as the negative button.
            it.setOnCancelListener { result?.cancel() }
        }

        return true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // The bar shows while loading and hides at completion: at 40 a hidden bar becomes visible,
        // and at 100 it is hidden again.
        if (newProgress < 100 && progressBar.visibility == View.GONE) progressBar.visibility =
            View.VISIBLE
        if (newProgress == 100) progressBar.visibility = View.GONE
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // The as? cast gives null for any other context, which makes isOverlay false, so no title
        // is set.
        val overlay = context as? SharedWebOverlayActivity
        val isOverlay = overlay?.localClassName?.contains(
            SharedWebOverlayActivity::class.java.simpleName
        ) == true
        val hasEmptyIntentTitle = overlay?.intent?.getStringExtra("overlay_title").isNullString()
        // A null title, or one starting with "https", counts as no title and ends up as an empty
        // string below.
        val correctTitle = if (title == null || title.startsWith(
                "https"
            )
        ) {
            null
        } else {
            title
        }
        // Keeps only the text before the first '|', trimmed. For example, "Orders | Shop" becomes
        // "Orders".
        if (isOverlay && hasEmptyIntentTitle)
            (context as SharedWebOverlayActivity).setTitle(
                (correctTitle
                    ?: "").substringBefore('|').trim()
            )
    }
}
