/*
 * Web chrome client that shows an optional progress bar while a page loads.
 */
package web

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

open class ProgressWebChromeClient constructor(
    private val progressBar: ProgressBar?,
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // The bar is visible below 100 and gone at 100; a null bar is ignored.
        progressBar?.visibility = when (newProgress < 100) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }
}
