/*
 * Public extension entry points that forward to the internal factories. Each call creates a new
 * observable over the receiver TextView.
 */
package app.text.events

import android.widget.TextView
import observable.ObservableValue

fun TextView.afterTextChangeEvents(): ObservableValue<TextViewAfterTextChangeEvent> {
    return afterTextChangeEvents(this)
}

fun TextView.textChangeEvents(): ObservableValue<TextViewTextChangeEvent> {
    return textChangeEvents(this)
}
