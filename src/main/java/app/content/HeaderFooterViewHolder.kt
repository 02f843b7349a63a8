/*
 * Plain view holder wrapping a given container view, with no binding logic.
 */
package app.content

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderFooterViewHolder(
    private val containerView: View
) : RecyclerView.ViewHolder(containerView)
