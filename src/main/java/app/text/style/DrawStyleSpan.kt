/*
 * Applies a g_2 draw style to the TextPaint each time the spanned text is drawn. The value j_2.a
 * switches the paint to fill. A k_2 instance switches it to stroke and copies the width, miter,
 * join, cap and optional path effect. Integer join and cap codes are mapped to Paint enums by
 * matching them against constants.
 */
package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.paint.W1_2
import app.paint.W_2
import app.paint.X1_2
import r0.g_2
import r0.j_2
import r0.k_2

class DrawStyleSpan(
    private val drawStyle: g_2
): CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        textPaint?.let {
            // A null paint is skipped, and any other g_2 value leaves the paint unchanged.
            when {
                drawStyle == j_2.a -> {
                    it.style = Paint.Style.FILL
                }
                drawStyle is k_2 -> {
                    it.style = Paint.Style.STROKE
                    it.strokeWidth = drawStyle.f()
                    it.strokeMiter = drawStyle.d()
                    it.strokeJoin = drawStyle.c().toPaintJoin()
                    it.strokeCap = drawStyle.b().toPaintCap()
                    // A null e() sets pathEffect to null, which clears any effect the paint
                    // already had.
                    it.pathEffect = drawStyle.e()?.let(W_2::a)
                }
            }
        }
    }

    private fun Int.toPaintCap() =
        when {
            // Codes that match none of the three constants fall back to BUTT.
            W1_2.g(this, W1_2.b.a()) -> Paint.Cap.BUTT
            W1_2.g(this, W1_2.b.b()) -> Paint.Cap.ROUND
            W1_2.g(this, W1_2.b.c()) -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }

    private fun Int.toPaintJoin() =
        when {
            // Codes that match none of the three constants fall back to MITER.
            X1_2.g(this, X1_2.b.b()) -> Paint.Join.MITER
            X1_2.g(this, X1_2.b.c()) -> Paint.Join.ROUND
            X1_2.g(this, X1_2.b.a()) -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }
}
