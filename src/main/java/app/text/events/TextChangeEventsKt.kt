/*
 * Internal factory that wraps a TextView in an observable of text-change events.
 */
package app.text.events

import android.widget.TextView
import observable.ObservableValue

internal fun textChangeEvents(view: TextView): ObservableValue<TextViewTextChangeEvent> {
    return TextChangeObservable(view)
}
