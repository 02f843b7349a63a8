package app.text.events

import android.widget.TextView
import observable.ObservableValue as a_2

fun TextView.afterTextChangeEvents(): a_2<TextViewAfterTextChangeEvent> {
    // Calls the internal top-level function with the view as its argument, not this extension, so
    // it does not recurse.
    return afterTextChangeEvents(this)
}

fun TextView.textChangeEvents(): a_2<TextViewTextChangeEvent> {
    return textChangeEvents(this)
}
