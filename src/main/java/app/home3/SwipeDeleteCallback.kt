/*
 * Handles left swipes on RecyclerView rows and paints a delete hint behind each row as it slides.
 * Subclasses decide per item, through isSwipeable, whether the item may move at all. Colour, icon
 * and text are resolved once at construction. Each draw pass then paints the background over the
 * uncovered strip and adds the icon, or the text if there is no icon. Drawing ends with the
 * default child drawing so the row itself still moves.
 */
package app.home3

import android.content.Context
import android.graphics.Canvas
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.toDrawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.campaign2.ColorRes
import app.campaign2.DimenRes
import app.campaign2.FontRes
import de.draveria.shared.loadDrawable
import font.FontLoader

abstract class SwipeDeleteCallback(
    private val context: Context,
    @androidx.annotation.ColorRes private val backgroundColor: Int = ColorRes.swipe_delete_background,
    @DrawableRes private val deleteIconRes: Int? = null,
    @StringRes private val deleteTextRes: Int? = null
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * These values are resolved once here, so a later theme or configuration change is not picked
     * up by an existing callback.
     */
    private val background = context.getColor(backgroundColor).toDrawable()
    private val deleteIcon = deleteIconRes?.let { context.loadDrawable(it) }
    private val deleteText = deleteTextRes?.let { context.getText(it) }
    /**
     * When there is no icon, both sizes are 0, and the text branch's vertical position depends on
     * that.
     */
    private val deleteIconWidth = deleteIcon?.intrinsicWidth ?: 0
    private val deleteIconHeight = deleteIcon?.intrinsicHeight ?: 0

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // A true result gives no drag and no swipe directions, so the item is locked. Otherwise
        // SimpleCallback applies its LEFT swipe and no drag.
        return if (isSwipeable(viewHolder)) {
            ItemTouchHelper.Callback.makeMovementFlags(0, 0)
        } else {
            super.getMovementFlags(recyclerView, viewHolder)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false means dragging never reorders items.
        return false
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top
        // dX is negative on a left swipe, so right + dX to right covers exactly the strip the row
        // has uncovered.
        background.setBounds(
            itemView.right + dX.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        background.draw(c)
        // The icon wins when both an icon and text are supplied.
        if (deleteIcon != null) {
            // The icon is centred vertically and inset by a quarter of the row height. For a 200px
            // row and a 48px icon, its top is 76px down and it sits 50px from the right edge.
            val deleteIconTop = itemView.top + (itemHeight - deleteIconHeight) / 2
            val deleteIconMargin = itemHeight / 4
            deleteIcon.setBounds(
                itemView.right - deleteIconMargin - deleteIconWidth,
                deleteIconTop,
                itemView.right - deleteIconMargin,
                deleteIconTop + deleteIconHeight
            )
            deleteIcon.draw(c)
        } else if (deleteText != null) {
            // A TextView is built on each draw pass only to get a configured paint and a measured
            // width for the label.
            val textView = geTextViewForPaint(
                context,
                deleteText.toString(),
                viewHolder.itemView.width
            )

            val deleteTextMargin = context.resources.getDimensionPixelSize(DimenRes.swipe_delete_text_margin)
            val textLeft = itemView.right - deleteTextMargin - textView.measuredWidth
            // deleteIconHeight is 0 in this branch, so this is the row's vertical midpoint.
            // drawText treats it as the text baseline.
            val textTop = itemView.top + (itemHeight - deleteIconHeight) / 2

            textView.paint.color = context.getColor(ColorRes.swipe_delete_text)
            c.drawText(deleteText.toString(), textLeft.toFloat(), textTop.toFloat(), textView.paint)
        }

        // The default drawing then translates the row by dX over the painted background.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    private fun geTextViewForPaint(
        context: Context,
        text: String,
        width: Int,
        maxLines: Int? = null
    ): TextView {
        return TextView(context).apply {
            typeface = FontLoader.load(context, FontRes.swipe_delete_text_font)
            this.text = text
            maxLines?.also { this.maxLines = it }
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimensionPixelSize(DimenRes.swipe_delete_text_size).toFloat()
            )
            measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
        }
    }

    // returning true blocks all movement for the given item
    abstract fun isSwipeable(viewHolder: RecyclerView.ViewHolder): Boolean
}
