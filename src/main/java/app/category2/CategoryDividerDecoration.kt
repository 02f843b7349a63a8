/*
 * Draws a horizontal divider under each attached RecyclerView child. Item offsets reserve a bottom
 * gap as tall as the stroke, and onDraw paints a line in that gap, inset by sidePadding at both
 * ends.
 */
package app.category2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class CategoryDividerDecoration(
    private val strokeWidth: Float,
    @ColorInt private val color: Int,
    private val sidePadding: Int = 0,
    private val excludeLastElement: Boolean = false,
) : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    init {
        paint.color = color
        paint.strokeWidth = strokeWidth
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Only the bottom is reserved, and the float stroke width is truncated, so a width of 2.5f
        // gives a 2 px gap.
        outRect.set(0, 0, 0, paint.strokeWidth.toInt())
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The loop covers attached children, so excludeLastElement skips the last view on screen,
        // which is not necessarily the last adapter item.
        for (i in 0 until (if (excludeLastElement && parent.childCount > 0) parent.childCount - 1 else parent.childCount)) {
            val child = parent.getChildAt(i)

            // Half the stroke below the child's bottom centres the line in the reserved gap: a
            // width of 4 draws at bottom+2 and covers bottom to bottom+4.
            val offset = strokeWidth / 2
            c.drawLine(
                child.left.toFloat() + sidePadding, child.bottom + offset,
                child.right.toFloat() - sidePadding, child.bottom + offset,
                paint
            )
        }
    }
}
