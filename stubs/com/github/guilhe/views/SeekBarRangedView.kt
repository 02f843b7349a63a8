// Stand-in for guilhe's seekbar-ranged-view (com.github.guilhe:seekbar-ranged-view), which no registry
// here serves: the range bar's bounds, its selected values and its change callback, the members the
// app calls. It keeps the values (a selection is held inside the bounds) and draws nothing; no touch
// moves a thumb, so the callback it holds is never called.
package com.github.guilhe.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SeekBarRangedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface SeekBarRangedChangeCallback {
        fun onChanged(minValue: Float, maxValue: Float)

        fun onChanging(minValue: Float, maxValue: Float)
    }

    private var callback: SeekBarRangedChangeCallback? = null

    var minValue: Float = 0f
        private set

    var maxValue: Float = 100f
        private set

    var selectedMinValue: Float = 0f
        set(value) {
            field = value.coerceIn(minValue, maxValue)
        }

    var selectedMaxValue: Float = 100f
        set(value) {
            field = value.coerceIn(minValue, maxValue)
        }

    fun setMinValue(value: Float) {
        minValue = value
    }

    fun setMaxValue(value: Float) {
        maxValue = value
    }

    fun setActionCallback(callback: SeekBarRangedChangeCallback?) {
        this.callback = callback
    }
}
