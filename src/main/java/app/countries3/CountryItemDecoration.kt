/*
 * Spaces country items in a RecyclerView by giving each item equal left, right and bottom offsets
 * and no top offset.
 */
package app.countries3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CountryItemDecoration(private val countriesItemSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Overwrites whatever the superclass set. With a spacing of 16, each item gets left 16,
        // top 0, right 16, bottom 16.
        outRect.set(countriesItemSpacing, 0, countriesItemSpacing, countriesItemSpacing)
    }
}
