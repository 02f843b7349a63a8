/*
 * Superscript span that shrinks text by scaleFactor and moves the baseline so the scaled text's
 * top sits near the unscaled ascent; measuring applies the same change.
 */
package de.draveria.shared.view

import android.text.TextPaint
import android.text.style.SuperscriptSpan

class TopAlignSuperscriptSpan : SuperscriptSpan {
    private var shiftRatio = 0.0f
    private var scaleFactor = 1.0f

    constructor(shiftRatio: Float, scaleFactor: Float) {
        // Ratios outside the open range 0 to 1 leave shiftRatio at 0, which gives full top
        // alignment.
        if (shiftRatio > 0 && shiftRatio < 1) {
            this.shiftRatio = shiftRatio
        }
        this.scaleFactor = scaleFactor
    }

    override fun updateDrawState(tp: TextPaint) {
        val ori = tp.ascent()
        tp.textSize *= scaleFactor
        // Adds (1 - shiftRatio) times the ascent change: for ascent -20 and scale 0.5 (new ascent
        // -10) with ratio 0, the shift is -10.
        tp.baselineShift += (ori - ori * shiftRatio - (tp.fontMetrics.ascent - tp.fontMetrics.ascent * shiftRatio)).toInt()
    }

    override fun updateMeasureState(tp: TextPaint) {
        updateDrawState(tp)
    }
}
