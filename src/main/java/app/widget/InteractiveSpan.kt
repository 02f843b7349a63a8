/*
 * Base for text spans that update appearance and receive click coordinates through onSpanClick.
 */
package app.widget

import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import android.view.View

abstract class InteractiveSpan: CharacterStyle(), UpdateAppearance {

    abstract fun onSpanClick(
        widget: View,
        x: Int,
        y: Int
    )

    /**
     * Each new instance takes the next value of a shared counter that starts at 0.
     */
    private val instanceId: Int = instanceCount++

    companion object {
        private var instanceCount = 0
    }
}
