/*
 * Renders one category row, showing a fixed all-items label instead of the name for the all-items
 * entry and a right arrow only when subcategories exist; a tap passes the bound category to
 * onCategoryClick.
 */
package com.callaria.android.category

import app.binding2.ImagePairRowBinding
import app.category2.CategoryRowInterface
import resources.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.callaria.android.domain.category.Category
import de.draveria.shared.setDebouncedClickListener
class CategoryViewHolder(
    private val binding: ImagePairRowBinding,
    private val rowInterface: CategoryRowInterface
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaced on every bind, so a recycled holder reports the category it currently shows when
     * tapped.
     */
    private lateinit var category: Category
    private var categoryPosition: Int = 0

    init {
        binding.contentLayout.setDebouncedClickListener {
            rowInterface.onCategoryClick(category)
        }
    }

    fun bind(category: Category, categoryPosition: Int) = with(binding) {
        this@CategoryViewHolder.categoryPosition = categoryPosition
        this@CategoryViewHolder.category = category
        if (category.isAllItems()) {
            titleText.setText(StringRes.category_all_items)
        } else {
            titleText.text = category.name
        }
        rightIcon.isVisible = category.hasSubcategories()
    }
}
