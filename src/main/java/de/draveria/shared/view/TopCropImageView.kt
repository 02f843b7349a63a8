/*
 * When scaleType is MATRIX, scales the drawable to cover the padded area and keeps its top edge
 * fixed, so overflow is cut from the bottom or evenly from both sides. The matrix is recomputed on
 * every frame, layout or image change.
 */
package de.draveria.shared.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private fun applyTopCrop() {
        val drawable = drawable ?: return // View does not have a drawable
        val matrix = imageMatrix

        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        // Zero becomes 1 so the divisions below never divide by zero.
        val drawableWidth = drawable.intrinsicWidth.takeIf { it != 0 } ?: 1
        val drawableHeight = drawable.intrinsicHeight.takeIf { it != 0 } ?: 1

        // Drawable is relatively wider than the view: fit the height and center horizontally
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            val scale = viewHeight.toFloat() / drawableHeight.toFloat()
            matrix.setScale(scale, scale)
            matrix.postTranslate((viewWidth - (drawableWidth * scale)) * 0.5f, 0f)
        } else {
            // The drawable fills the width with no shift, so extra height is cut at the bottom;
            // e.g. a 100x100 view with a 50x200 drawable gives scale 2, an image of 100x400, and
            // 300 hidden below.
            val scale = viewWidth.toFloat() / drawableWidth.toFloat()
            matrix.setScale(scale, scale)
        }

        imageMatrix = matrix
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (scaleType == ScaleType.MATRIX) applyTopCrop()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Runs before super.setFrame, so width and height still hold the old size here; onLayout
        // recomputes the matrix with the new size.
        if (scaleType == ScaleType.MATRIX) applyTopCrop()
        return super.setFrame(l, t, r, b)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (scaleType == ScaleType.MATRIX) applyTopCrop()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        if (scaleType == ScaleType.MATRIX) applyTopCrop()
    }
}
