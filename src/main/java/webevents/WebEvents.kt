package webevents

/**
 * Listeners of the shared web screens' events.
 */
interface WebEvents {

    /** Told each URL the web screen has loaded (the overlay tracks it as a page view). */
    interface UrlLoadListener {
        fun onUrlLoaded(loadedUrl: String)
    }
}
