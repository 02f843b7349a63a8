package webevents

import webclient.SharedWebViewClient

/**
 * Listeners of the shared web screens' events.
 */
interface WebEvents {

    /**
     * Told each URL the web screen has loaded (the overlay tracks it as a page view): the web screen
     * hands its activity to the web client as the client's page-load listener.
     */
    interface UrlLoadListener : SharedWebViewClient.PageLoadListener {
        fun onUrlLoaded(loadedUrl: String)

        override fun onPageLoaded(loadedUrl: String) = onUrlLoaded(loadedUrl)
    }
}
