package app.connectivity

import io.reactivex.rxjava3.core.Observable as m_2

/**
 * Read side of connectivity changes; producers report through ConnectivityEventSink instead.
 */
interface ConnectivityEventSource {
    val events: m_2<ConnectivityEvent>
}
