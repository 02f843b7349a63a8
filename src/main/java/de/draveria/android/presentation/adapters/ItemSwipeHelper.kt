/*
 * Base ItemTouchHelper callback that lets rows be swiped only to the left and paints a red strip
 * with a delete icon behind a row as it moves. For each holder, getMovementFlags asks the
 * subclass's isSwipeDisabled. onChildDraw paints on the canvas first and then hands off to the
 * superclass, which moves the row by dX. Dragging is off: no drag directions are given, and onMove
 * refuses every move.
 */
package de.draveria.android.presentation.adapters

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import de.draveria.android.R

abstract class ItemSwipeHelper(context: Context) : ItemTouchHelper.SimpleCallback(
    0,
    ItemTouchHelper.LEFT
) {

    private val background: ColorDrawable by lazy { ColorDrawable(context.getColor(R.color.draveria_red)) }
    private val deleteIcon: Drawable? by lazy { context.getDrawable(R.drawable.ic_delete) }
    private val deleteIconWidth = deleteIcon?.intrinsicWidth ?: 0
    private val deleteIconHeight = deleteIcon?.intrinsicHeight ?: 0

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Zero flags turn off both swipe and drag for this row; otherwise SimpleCallback's flags
        // apply, which allow only a left swipe.
        return if (isSwipeDisabled(viewHolder)) ItemTouchHelper.Callback.makeMovementFlags(0, 0)
        else super.getMovementFlags(recyclerView, viewHolder)
    }

    abstract fun isSwipeDisabled(viewHolder: RecyclerView.ViewHolder): Boolean

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top

        // Draw the red delete background
        background.setBounds(
            itemView.right + dX.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        // dX is negative when swiping left, so the strip runs from right + dX to the right edge:
        // right 1080 and dX -300 give a strip from 780 to 1080.
        background.draw(c)

        // Calculate position of delete icon
        val iconTop = itemView.top + (itemHeight - deleteIconHeight) / 2
        // The margin is a quarter of the row height: a 200 px row with a 48 px icon places it from
        // right - 98 to right - 50.
        val iconMargin = itemHeight / 4
        val iconLeft = itemView.right - iconMargin - deleteIconWidth
        val iconRight = itemView.right - iconMargin
        val iconBottom = iconTop + deleteIconHeight

        // Draw the delete icon
        deleteIcon?.setBounds(iconLeft, iconTop, iconRight, iconBottom)
        deleteIcon?.draw(c)

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
