package webclient

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import ui2.UiMessage
import javax.inject.Inject

/**
 * The shared web screen's client (as the Shop web screen's ShopWebViewClient): the first page it
 * starts is its base URL, a finished page goes to the page-load listener, and a main-frame page that
 * fails to load is sent down loadedUrls (the screen shows its no-connection card then).
 */
open class SharedWebViewClient @Inject constructor() : WebViewClient() {

    var baseUrl: String? = null
        private set

    private var bridgeEnabled = false
    private var refreshEnabled = false
    private var eventListener: EventListener? = null
    private var pageLoadListener: PageLoadListener? = null
    private val urlErrorSubject = PublishSubject.create<String>()

    fun loadedUrls(): Observable<String> = urlErrorSubject

    fun setBridgeEnabled(bridgeEnabled: Boolean) {
        this.bridgeEnabled = bridgeEnabled
    }

    fun setRefreshEnabled(refreshEnabled: Boolean) {
        this.refreshEnabled = refreshEnabled
    }

    fun setEventListener(eventListener: EventListener?) {
        this.eventListener = eventListener
    }

    fun setPageLoadListener(pageLoadListener: PageLoadListener?) {
        this.pageLoadListener = pageLoadListener
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        baseUrl = baseUrl ?: url
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        url?.let { pageLoadListener?.onPageLoaded(it) }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request != null && request.isForMainFrame) {
            urlErrorSubject.onNext(request.url.toString())
        }
    }

    interface EventListener {
        fun onEvent(event: UiMessage.UiEvent)
    }

    interface PageLoadListener {
        fun onPageLoaded(loadedUrl: String)
    }
}
