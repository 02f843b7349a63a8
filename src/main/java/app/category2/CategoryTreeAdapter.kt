/*
 * Shows a category tree as a list whose first row is a header and whose other rows are category
 * entries. updateCategory flattens a category with withSelfAndAllItems and submits the result for
 * diffing. getItemViewType gives type 1 to position 0 and type 2 to every other position.
 * onCreateViewHolder inflates the matching binding and hands rowInterface to each holder, so taps
 * and retries reach the caller.
 */
package app.category2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImagePairRowBinding
import app.binding2.SingleTextRowBinding
import app.nav.DimenRes
import com.callaria.android.category.CategoryHeaderViewHolder
import com.callaria.android.category.CategoryViewHolder
import com.callaria.android.domain.category.Category
import de.draveria.shared.setMargins
class CategoryTreeAdapter(private val rowInterface: CategoryRowInterface) :
    ListAdapter<Category, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Category>() {
            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    /**
     * Sets the left and right margins to title_side_margin and keeps the view's current top and
     * bottom margins, using 0 when the layout params carry no margins.
     */
    private fun applyVerticalMargins(view: View) {
        val verticalMargins = view.resources.getDimensionPixelSize(DimenRes.title_side_margin)
        view.setMargins(verticalMargins, (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0, verticalMargins, (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
    }

    fun updateCategory(newCategory: Category) {
        submitList(newCategory.withSelfAndAllItems())
    }

    override fun getItemViewType(position: Int): Int =
        if (position == 0) {
            1
        } else {
            2
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header holder always binds item 0, which is the only position that gets view type 1.
        when(holder) {
            is CategoryViewHolder -> holder.bind(getItem(position), position)
            else -> (holder as CategoryHeaderViewHolder).bind(getItem(0))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType) {
            1 -> {
                val binding = SingleTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                applyVerticalMargins(binding.titleText)
                CategoryHeaderViewHolder(binding, rowInterface)
            }
            2 -> {
                val binding = ImagePairRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                applyVerticalMargins(binding.titleText)
                CategoryViewHolder(binding, rowInterface)
            }
            else -> throw IllegalArgumentException("Not supported item type")
        }
 }
