/*
 * Abstract character style span that subclasses extend to receive touches through onTouch; every
 * construction increments a class-wide instance counter.
 */
package de.draveria.android.view

import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import android.view.View

abstract class TouchableSpan : CharacterStyle(), UpdateAppearance {

    init {
        instanceCount++
    }

    companion object {
        private var instanceCount = 0
    }

    abstract fun onTouch(view: View, x: Int, y: Int)
}
