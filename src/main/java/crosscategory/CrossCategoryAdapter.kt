/*
 * Shows a list of CrossCategory items as padded TextViews in a RecyclerView, diffing new lists by
 * deeplink and by equals. Each bound row copies the item's name and selected flag onto its label
 * and sends a tap on that row, with its item, to the listener's onCategoryClicked.
 */
package crosscategory

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CrossCategory

/**
 * The product list's row of neighbouring categories: one label per category, the selected one
 * marked selected; a tap goes to the listener.
 */
class CrossCategoryAdapter(
    private val listener: CrossCategoryListener
) : ListAdapter<CrossCategory, CrossCategoryAdapter.CrossCategoryViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrossCategoryViewHolder =
        CrossCategoryViewHolder(TextView(parent.context).apply {
            // Converts 12 dp to pixels for the screen density, e.g. 12 × 2.0 = 24 px; toInt drops
            // any fraction.
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        })

    override fun onBindViewHolder(holder: CrossCategoryViewHolder, position: Int) {
        val category = getItem(position)
        holder.label.text = category.name
        holder.label.isSelected = category.isSelected
        // Set on each bind, so a recycled label reports the item it shows now rather than the one
        // it showed before.
        holder.label.setOnClickListener { listener.onCategoryClicked(category) }
    }

    class CrossCategoryViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CrossCategory>() {
            // Rows with the same deeplink count as one item, so a renamed or reselected category
            // is updated in place instead of being removed and re-added.
            override fun areItemsTheSame(oldItem: CrossCategory, newItem: CrossCategory): Boolean =
                oldItem.deeplink == newItem.deeplink

            // Uses CrossCategory's equals; whenever it reports a difference, the row is bound
            // again.
            override fun areContentsTheSame(oldItem: CrossCategory, newItem: CrossCategory): Boolean =
                oldItem == newItem
        }
    }
}
