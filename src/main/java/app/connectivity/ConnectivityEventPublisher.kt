/*
 * Bridges sink and source: each onConnectivityChanged call emits a ConnectivityEvent through one
 * shared subject.
 */
package app.connectivity

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable

class ConnectivityEventPublisher : ConnectivityEventSink, ConnectivityEventSource {

    /**
     * PublishSubject keeps no last value, so late subscribers miss earlier events.
     */
    private val subject = PublishSubject.create<ConnectivityEvent>()

    override val events: Observable<ConnectivityEvent>
        get() = subject

    override fun onConnectivityChanged(connected: Boolean) {
        subject.onNext(ConnectivityEvent(connected))
    }
}
