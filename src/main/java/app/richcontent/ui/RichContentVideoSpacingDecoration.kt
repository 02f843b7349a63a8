/*
 * Gives native video items in a recycler view equal top and bottom spacing and leaves every other
 * item with default offsets.
 */
package app.richcontent.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.draveria.android.campaign.cdp.richcontent.RichContentNativeVideoViewHolder

class RichContentVideoSpacingDecoration(private val videoPadding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call resets the rect to zero, so items that are not videos get no offset.
        super.getItemOffsets(outRect, view, parent, state)

        // Tests the child's holder type, so the spacing follows the kind of item, not its
        // position.
        if (parent.getChildViewHolder(view) is RichContentNativeVideoViewHolder) {
            outRect.bottom = videoPadding
            outRect.top = videoPadding
        }
    }
}
