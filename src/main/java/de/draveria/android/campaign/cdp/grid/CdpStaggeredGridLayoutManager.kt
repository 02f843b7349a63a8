package de.draveria.android.campaign.cdp.grid

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * [StaggeredGridLayoutManager] used for the campaign details grid
 *
 * @param spanCount number of spanned columns
 * @param orientation orientation of the manager (horizontal or vertical)
 */
class CdpStaggeredGridLayoutManager(
    spanCount: Int,
    orientation: Int
) : StaggeredGridLayoutManager(spanCount, orientation) {

    // Always returns false for this grid.
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
