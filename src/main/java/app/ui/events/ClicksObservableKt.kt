package app.ui.events

import android.view.View
import kj.m_2

/**
 * Each call returns a new ViewClickObservable wrapping the same view.
 */
internal fun View.clicks(): m_2<Unit> {
    return ViewClickObservable(this)
}
