/*
 * Draws an image span centered between the line's top and bottom rather than on the baseline, by
 * translating the canvas before drawing the drawable.
 */
package de.draveria.android.presentation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class VerticallyCenteredImageSpan(context: Context, resourceId: Int) : ImageSpan(context, resourceId) {
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable: Drawable = drawable
        canvas.save()
        // For example, top 0, bottom 40 and drawable height 20 give 0 + 20 - 10 = 10.
        val transY = top + (bottom - top) / 2 - drawable.bounds.height() / 2
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
