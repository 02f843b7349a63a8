/*
 * Shows SearchCategoryItem rows in a RecyclerView, each row an inflated image-text card.
 * submitItems replaces the whole backing list and triggers a full redraw. For each row,
 * onBindViewHolder passes the item and whether it is the last row to the holder. The holder then
 * sets the title, the image visibility from hasArrow, the divider and the click action.
 */
package search.category

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageTextCardBinding
import de.draveria.shared.layoutInflater

internal class SearchCategoryAdapter : RecyclerView.Adapter<SearchCategoryAdapter.CategoryViewHolder>() {

    private val items: MutableList<SearchCategoryItem> = mutableListOf()

    inner class CategoryViewHolder(private val binding: ImageTextCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: SearchCategoryItem, isLast: Boolean) {
            binding.apply {
                cardText.text = model.title
                cardImage.isVisible = model.hasArrow
                // The divider is hidden only on the final row, so a list with a single item shows
                // no divider.
                cardDivider.isVisible = !isLast
                cardLayout.setOnClickListener { onCategoryClick(model, it) }
            }
        }

        private fun onCategoryClick(categoryModelItem: SearchCategoryItem, view: View) {
            categoryModelItem.onClick()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CategoryViewHolder = CategoryViewHolder(
        binding = ImageTextCardBinding.inflate(
            parent.layoutInflater,
            parent,
            false,
        ),
    )

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(searchContentItemList: List<SearchCategoryItem>) {
        items.clear()
        items.addAll(searchContentItemList)
        // The adapter does no diffing, so every row is rebound; that is why the lint warning is
        // suppressed above.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(items[position], position == items.lastIndex)
    }
}
