/*
 * Puts the same spacing on the left, right and bottom of every cell, and none on top.
 */
package country.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CountrySpacingDecoration(private val countriesItemSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // set overwrites all four sides, so a spacing of 16 gives insets of 16, 0, 16, 16.
        outRect.set(countriesItemSpacing, 0, countriesItemSpacing, countriesItemSpacing)
    }
}
