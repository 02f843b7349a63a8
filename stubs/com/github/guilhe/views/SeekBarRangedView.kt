// Stand-in for guilhe's seekbar-ranged-view (com.github.guilhe:seekbar-ranged-view), which no registry
// here serves: the range bar's bounds, its selected values and its change callback, the members the
// app calls. It draws a plain bar with the selected range and two round thumbs; a touch takes the
// nearer thumb, a drag moves it within the bounds (never past the other thumb) and calls onChanging,
// and lifting the finger calls onChanged.
package com.github.guilhe.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * A range bar that builds no state from the AttributeSet it is given, so a bar inflated from a
 * layout keeps the bounds 0 to 100 and its fixed gray drawing until code sets them; the library's
 * own view reads its bounds, selected values, colors and thumb images from layout attributes.
 */
class SeekBarRangedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface SeekBarRangedChangeCallback {
        fun onChanged(minValue: Float, maxValue: Float)

        fun onChanging(minValue: Float, maxValue: Float)
    }

    private var callback: SeekBarRangedChangeCallback? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbRadius = 10 * resources.displayMetrics.density
    private var draggedMin: Boolean? = null

    var minValue: Float = 0f
        private set

    var maxValue: Float = 100f
        private set

    var selectedMinValue: Float = 0f
        set(value) {
            field = value.coerceIn(minValue, maxValue)
            invalidate()
        }

    var selectedMaxValue: Float = 100f
        set(value) {
            field = value.coerceIn(minValue, maxValue)
            invalidate()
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

    private val barStart get() = paddingLeft + thumbRadius
    private val barWidth get() = (width - paddingLeft - paddingRight - 2 * thumbRadius).coerceAtLeast(1f)

    private fun xOf(value: Float) =
        barStart + if (maxValue > minValue) (value - minValue) / (maxValue - minValue) * barWidth else 0f

    private fun valueAt(x: Float) = minValue + ((x - barStart) / barWidth).coerceIn(0f, 1f) * (maxValue - minValue)

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        paint.strokeWidth = thumbRadius / 3
        paint.color = Color.LTGRAY
        canvas.drawLine(barStart, y, barStart + barWidth, y, paint)
        paint.color = Color.DKGRAY
        canvas.drawLine(xOf(selectedMinValue), y, xOf(selectedMaxValue), y, paint)
        canvas.drawCircle(xOf(selectedMinValue), y, thumbRadius, paint)
        canvas.drawCircle(xOf(selectedMaxValue), y, thumbRadius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                draggedMin = event.x < xOf(selectedMinValue) ||
                    abs(event.x - xOf(selectedMinValue)) < abs(event.x - xOf(selectedMaxValue))
                parent?.requestDisallowInterceptTouchEvent(true)
                moveThumb(event.x)
            }
            MotionEvent.ACTION_MOVE -> if (draggedMin != null) moveThumb(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (draggedMin != null) {
                moveThumb(event.x)
                draggedMin = null
                parent?.requestDisallowInterceptTouchEvent(false)
                callback?.onChanged(selectedMinValue, selectedMaxValue)
            }
        }
        return true
    }

    private fun moveThumb(x: Float) {
        val value = valueAt(x)
        if (draggedMin == true) selectedMinValue = value.coerceAtMost(selectedMaxValue)
        else selectedMaxValue = value.coerceAtLeast(selectedMinValue)
        callback?.onChanging(selectedMinValue, selectedMaxValue)
    }
}
