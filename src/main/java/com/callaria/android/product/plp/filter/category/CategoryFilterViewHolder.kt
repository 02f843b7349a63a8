/*
 * Renders one category row, and reports taps back through the row interface with the category that
 * was last bound. The fragment's adapter calls bind for each row to set the title, count and font,
 * and to show the arrow and check icons.
 */
package com.callaria.android.product.plp.filter.category

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.category.filter.CategoryRowInterface
import com.callaria.android.domain.category.Category
import app.binding2.ImagePairRowBinding
import app.nav.FontIds
import app.nav.StyleIds

class CategoryFilterViewHolder(
    val binding: ImagePairRowBinding,
    private val rowInterface: CategoryRowInterface
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only in bind, and read by the click listener set up in init, so a tap before the first
     * bind would fail.
     */
    private lateinit var category: Category
    /**
     * Each font is loaded once per holder, on first use, and reused across rebinds.
     */
    private val regularFont by lazy { ResourcesCompat.getFont(binding.root.context, FontIds.regular) }
    private val selectedFont by lazy { ResourcesCompat.getFont(binding.root.context, FontIds.selected) }

    init {
        binding.contentLayout.setOnClickListener {
            rowInterface.onCategorySelected(category)
        }
    }

    fun bind(category: Category, isSelected: Boolean) {
        this.category = category
        // A row only shows as selected when it is a leaf: a selected category that has
        // subcategories is drawn as unselected.
        val selected = isSelected && category.hasSubcategories().not() && isSelected

        if (category.isAllItems()) {
            // The "all items" row takes its label from a string resource and adds the count after
            // it.
            binding.titleText.setText(StyleIds.allItems)
            binding.titleText.append(" ${category.categorySearchCount}")
        } else {
            // For example, the name "Shoes" with the count "(12)" gives "Shoes (12)".
            binding.titleText.text =
                String.format("%s %s", category.name, category.categorySearchCount)
        }

        binding.titleText.typeface = if (selected) selectedFont else regularFont

        // The right icon marks rows that lead to a further level of categories.
        binding.rightIcon.visibility = if (category.hasSubcategories()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.leftIcon.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
