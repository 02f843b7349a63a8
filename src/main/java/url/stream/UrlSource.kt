/*
 * Exposes the stream of published urls as an Observable.
 */
package url.stream

import io.reactivex.rxjava3.core.Observable

interface UrlSource {

    fun observeUrls(): Observable<String>

}
