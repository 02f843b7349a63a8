package de.draveria.android.grid

import android.view.View
import kotlinx.android.extensions.LayoutContainer

/**
 * An empty view holder that only exposes its container view.
 */
class EmptyViewHolder(override val containerView: View) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(containerView),
    LayoutContainer
