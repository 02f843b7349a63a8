/*
 * Accepts urls to push into the url stream for observers.
 */
package url.stream

interface UrlSink {

    fun publishUrl(url: String)

}
