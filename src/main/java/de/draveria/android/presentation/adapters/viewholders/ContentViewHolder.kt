package de.draveria.android.presentation.adapters.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import de.draveria.domain.entities.campaign.ContentInfusion
import de.draveria.domain.entities.campaign.GridContent
import ui.listing.GridItemListener2

/**
 * A cell of the campaign grid (ContentViewHolderFactory makes one per content type). The grid's
 * screen hears of clicks through [gridItemInterface]; [columns] is the grid's column count.
 */
abstract class ContentViewHolder(
    itemView: View,
    protected val gridItemInterface: GridItemListener2,
    protected val columns: Int = 1
) : RecyclerView.ViewHolder(itemView) {

    protected val context: Context = itemView.context

    /**
     * Shows [content]; [contentWidth] and [columnIndex] place the cell in the grid.
     */
    open fun bind(content: GridContent, vertical: Boolean, contentWidth: Int, columnIndex: Int) = Unit

    /**
     * Called when the body text had to be cut: the read-more link shows, and the cell sets what a tap on it does.
     */
    open fun setupReadMore(contentInfusion: ContentInfusion, ciReadMoreTextView: TextView) {
        ciReadMoreTextView.isVisible = true
    }
}
