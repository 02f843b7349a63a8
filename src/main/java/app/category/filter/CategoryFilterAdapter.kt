/*
 * Shows a replaceable list of categories in a RecyclerView and marks at most one row as selected.
 * The selection comes from an applied filter when one is set, and otherwise from a category id
 * toggled by selectCategory, which also drops the filter. Every change redraws all rows with
 * notifyDataSetChanged. Row clicks reach the CategoryRowInterface that is handed to each view
 * holder.
 */
package app.category.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImagePairRowBinding
import app.nav.DimenRes
import com.callaria.android.domain.category.Category
import com.callaria.android.domain.entity.AppliedFilter
import com.callaria.android.product.plp.filter.category.CategoryFilterViewHolder
import de.draveria.shared.replaceAll
import de.draveria.shared.applyPadding
class CategoryFilterAdapter(
    private val rowInterface: CategoryRowInterface
) : RecyclerView.Adapter<CategoryFilterViewHolder>() {

    private val categories = mutableListOf<Category>()
    private var selectedName: String? = null
    private var appliedFilter: AppliedFilter? = null

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryFilterViewHolder {
        ImagePairRowBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            root.resources.getDimensionPixelSize(DimenRes.categoryPadding).let { padding ->
                titleText.applyPadding(padding, null, padding, null)
            }
            return CategoryFilterViewHolder(this, rowInterface)
        }
    }

    override fun onBindViewHolder(holder: CategoryFilterViewHolder, position: Int) {
        val current = categories.getOrNull(position)

        // While a filter is set, selectedName is ignored when marking rows.
        val filter = appliedFilter
        if (filter != null) {
            // Selected when the category id matches the first applied filter value
            holder.bind(categories[position], current?.id == filter.values.first())
        } else {
            holder.bind(categories[position], current?.id == selectedName)
        }
    }

    fun clearSelection() {
        selectedName = null
        appliedFilter = null
        notifyDataSetChanged()
    }


    fun addCategory(newCategory: Category) {
        // A category whose name is exactly categoryName lists only its subcategories, and any
        // other lists withAllItems(); either way the old rows are replaced.
        if (newCategory.name == "categoryName") {
            categories.replaceAll(newCategory.subcategories)
        } else {
            categories.replaceAll(newCategory.withAllItems())
        }
        notifyDataSetChanged()
    }

    fun selectCategory(category: Category) {
        appliedFilter = null
        // Picking the id that is already selected toggles it off; for example, tapping A twice
        // leaves nothing selected.
        selectedName = if (category.id == selectedName) null else category.id
        notifyDataSetChanged()
    }

    fun setAppliedFilter(filter: AppliedFilter) {
        appliedFilter = filter
        notifyDataSetChanged()
    }

}
