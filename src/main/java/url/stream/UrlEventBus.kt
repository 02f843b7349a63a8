/*
 * Relays published urls to observers through one PublishSubject. Subscribers receive only urls
 * published after they subscribe, with no replay.
 */
package url.stream

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class UrlEventBus : UrlSink, UrlSource {

    private val urlSubject = PublishSubject.create<String>()

    override fun publishUrl(url: String) {
        urlSubject.onNext(url)
    }

    override fun observeUrls(): Observable<String> = urlSubject

}
