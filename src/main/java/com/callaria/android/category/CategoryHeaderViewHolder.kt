/*
 * Renders the title row of a category list and, once bound, routes a tap on it to the row
 * interface's onRetry, which CategoryTreeFragment answers by popping the back stack.
 */
package com.callaria.android.category

import app.binding2.SingleTextRowBinding
import app.category2.CategoryRowInterface
import androidx.recyclerview.widget.RecyclerView
import com.callaria.android.domain.category.Category
import de.draveria.shared.setDebouncedClickListener
class CategoryHeaderViewHolder(
    private val binding: SingleTextRowBinding,
    private val rowInterface: CategoryRowInterface
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind, so a tap before the first bind would throw because this lateinit field is still
     * unset.
     */
    private lateinit var category: Category

    init {
        // Tapping the header goes back up, but only when there is a parent category
        binding.contentLayout.setDebouncedClickListener {
            if (category.parent != null) {
                rowInterface.onRetry()
            }
        }
    }

    fun bind(category: Category) = with(binding) {
        this@CategoryHeaderViewHolder.category = category
        titleText.text = category.name
        contentLayout.isClickable = category.hasParent()
    }
}
