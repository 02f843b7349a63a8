package app.connectivity

import kj.m_2

/**
 * Read side of connectivity changes; producers report through ConnectivityEventSink instead.
 */
interface ConnectivityEventSource {
    val events: m_2<ConnectivityEvent>
}
