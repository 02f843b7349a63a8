package app.ui.events

import android.view.View
import hj.b_2
import kj.m_2
import kj.p_2
import q9.a_2

internal class ViewClickObservable(private val view: View) : m_2<Unit>() {

    override fun I(observer: p_2<in Unit>) {
        // When a_2.a rejects the observer, no listener is created or attached.
        if (!a_2.a(observer)) {
            return
        }
        val listener = ClickListener(view, observer)
        // The observer gets the listener before the view does.
        observer.b(listener)
        view.setOnClickListener(listener)
    }

    private class ClickListener(
        private val view: View,
        private val observer: p_2<in Unit>,
    ) : b_2(), View.OnClickListener {

        override fun a() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            // Clicks arriving after c() returns true are not forwarded.
            if (!c()) {
                observer.d(Unit)
            }
        }
    }
}
