package app.ui.events

import android.view.View
import io.reactivex.rxjava3.core.Observable as m_2

/**
 * Each call returns a new ViewClickObservable wrapping the same view.
 */
internal fun View.clicks(): m_2<Unit> {
    return ViewClickObservable(this)
}
