/*
 * Indeterminate progress bar, large style by default, tinted with the progress color through
 * SRC_ATOP. It always measures as a square of the loadingSize dimension.
 */
package de.draveria.shared.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ProgressBar
import app.ui.util.ColorRes
import app.ui.util.DimenRes

class LoadingIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleLarge
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
        indeterminateTintMode = PorterDuff.Mode.SRC_ATOP
        indeterminateTintList = ColorStateList.valueOf(context.getColor(ColorRes.progressColor))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores both measure specs, so MATCH_PARENT or a smaller available space in the parent
        // does not change the size.
        val size = resources.getDimensionPixelSize(DimenRes.loadingSize)

        setMeasuredDimension(size, size)
    }
}
