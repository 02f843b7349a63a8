/*
 * Module-internal extension that wraps a view in an Observable emitting on each click.
 */
package app.ui.events

import android.view.View
import io.reactivex.rxjava3.core.Observable

internal fun View.clicks(): Observable<Unit> {
    return ViewClickObservable(this)
}
