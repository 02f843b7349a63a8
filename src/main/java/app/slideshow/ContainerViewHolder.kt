/*
 * Plain view holder wrapping a given container view, with no binding logic of its own.
 */
package app.slideshow

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ContainerViewHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView)
