package app.connectivity

import io.reactivex.rxjava3.subjects.PublishSubject as a_2
import io.reactivex.rxjava3.core.Observable as m_2

class ConnectivityEventPublisher : ConnectivityEventSink, ConnectivityEventSource {

    private val subject = a_2.create<ConnectivityEvent>()

    /**
     * Hands out the same subject, typed only as the readable stream.
     */
    override val events: m_2<ConnectivityEvent>
        get() = subject

    /**
     * Every call builds a new event, even when the state did not change.
     */
    override fun onConnectivityChanged(connected: Boolean) {
        subject.onNext(ConnectivityEvent(connected))
    }
}
