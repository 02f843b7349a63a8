/*
 * Event holding a TextView and its editable text. The view is private, so only editable can be
 * read, but both take part in equals.
 */
package app.text.events

import android.text.Editable
import android.widget.TextView

public data class TextViewAfterTextChangeEvent(private val view: TextView, val editable: Editable?)
