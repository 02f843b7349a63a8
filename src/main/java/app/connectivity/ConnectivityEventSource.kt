/*
 * Exposes connectivity changes as an RxJava stream of ConnectivityEvent values.
 */
package app.connectivity

import io.reactivex.rxjava3.core.Observable

interface ConnectivityEventSource {
    val events: Observable<ConnectivityEvent>
}
