/*
 * Event for a single text change. Only text is public, while view, start, before and count are
 * private but still compared by equals.
 */
package app.text.events

import android.widget.TextView

public data class TextViewTextChangeEvent(
   private val view: TextView,
   val text: CharSequence,
   private val start: Int,
   private val before: Int,
   private val count: Int
)
