package app.ui.events

import android.view.View
import io.reactivex.rxjava3.core.Observable as m_2

/**
 * Public entry point that delegates to the internal clicks() extension.
 */
fun View.viewClicks(): m_2<Unit> = this.clicks()
