/*
 * Gives every item spacing on its left, right and bottom and none on top; with spacing 8, each
 * item gets offsets left 8, top 0, right 8, bottom 8.
 */
package de.draveria.android.countries

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CountriesRecyclerItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(spacing, 0, spacing, spacing)
    }
}
