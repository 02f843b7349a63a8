package app.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

class CenteredImageSpan(
    context: Context,
    drawableId: Int
) : ImageSpan(context, drawableId) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        // Saved and restored so the translation does not affect later drawing on the same canvas.
        canvas.save()
        // Integer division, e.g. a 40px line and a 20px drawable gives 40/2 - 20/2 = 10 below the line's top.
        val transY = top + (bottom - top) / 2 - drawable.bounds.height() / 2
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
