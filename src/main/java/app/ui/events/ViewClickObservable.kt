/*
 * Emits Unit for each click on a view while subscribed. A click listener serves as the
 * subscriber's disposable. Subscribing must happen on the main thread, and disposing clears the
 * view's listener.
 */
package app.ui.events

import android.view.View
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import com.jakewharton.rxbinding4.internal.checkMainThread

internal class ViewClickObservable(private val view: View) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        // When checkMainThread rejects the observer, no listener is created or attached.
        if (!checkMainThread(observer)) {
            return
        }
        val listener = ClickListener(view, observer)
        // The observer receives its disposable before the listener is attached, so no click can
        // arrive first.
        observer.onSubscribe(listener)
        // This replaces any listener already on the view, including one from an earlier
        // subscription.
        view.setOnClickListener(listener)
    }

    private class ClickListener(
        private val view: View,
        private val observer: Observer<in Unit>,
    ) : MainThreadDisposable(), View.OnClickListener {

        override fun onDispose() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            if (!isDisposed()) {
                observer.onNext(Unit)
            }
        }
    }
}
