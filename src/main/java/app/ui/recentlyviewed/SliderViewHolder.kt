/*
 * Abstract base view holder for slider rows, which requires a ViewGroup root.
 */
package app.ui.recentlyviewed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class SliderViewHolder(rootView: ViewGroup) : RecyclerView.ViewHolder(rootView)
