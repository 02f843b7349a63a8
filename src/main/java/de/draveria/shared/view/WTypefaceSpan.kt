/*
 * Span that applies a given Typeface object rather than a family name, and fakes bold or italic
 * when the surrounding paint asks for a style the typeface lacks.
 */
package de.draveria.shared.view

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class WTypefaceSpan(newTypeface: Typeface) : TypefaceSpan("") {

    private val typeface = newTypeface

    private fun applyTypeface(paint: Paint, typeface: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        // Keeps only the old style bits the new typeface lacks, e.g. an old BOLD_ITALIC with an
        // ITALIC typeface leaves BOLD to fake.
        val fakeStyle = oldStyle and typeface.style.inv()
        if (fakeStyle and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (fakeStyle and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = typeface
    }

    override fun updateDrawState(drawState: TextPaint) = applyTypeface(drawState, typeface)

    override fun updateMeasureState(paint: TextPaint) = applyTypeface(paint, typeface)
}
