/*
 * Intercepts every link a WebView would follow and, instead of loading it, publishes the URL on
 * one of two streams chosen by its path.
 */
package web

import android.webkit.WebView
import android.webkit.WebViewClient
import app.cart2.UrlBuilder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class UrlOverrideWebViewClient(
    private val urlBuilder: UrlBuilder,
) : WebViewClient() {
    private val privacyPolicyUrls = PublishSubject.create<String>()
    private val externalUrls = PublishSubject.create<String>()

    fun privacyPolicyClicks(): Observable<String> = privacyPolicyUrls

    fun externalUrlClicks(): Observable<String> = externalUrls

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        // This is an exact string match, so a path like /privacy-policy without the trailing slash
        // counts as external.
        when (urlBuilder.getPath(url)) {
            PRIVACY_POLICY_PATH -> privacyPolicyUrls.onNext(url)
            else -> externalUrls.onNext(url)
        }
        return true
    }
}

private const val PRIVACY_POLICY_PATH = "/privacy-policy/"
