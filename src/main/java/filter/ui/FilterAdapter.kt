/*
 * Lists search filters and shows, for each one, the values already applied to it. Brand and
 * category filters store ids, so binding turns those ids into names using the brands and
 * categories lists. setFilters and setBrands redraw the list. setCategories only stores its list,
 * which takes effect the next time rows are bound.
 */
package filter.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageTextsBinding
import app.brands.Brand as Brand2
import app.catalog.SearchFilter
import com.callaria.android.domain.category.Category
import com.callaria.android.domain.entity.AppliedFilter
import de.draveria.shared.replaceAll

class FilterAdapter(private val selectionListener: FilterSelectionListener) :
    RecyclerView.Adapter<FilterViewHolder>() {

    private val filters = arrayListOf<SearchFilter>()

    private val appliedFilters = linkedMapOf<String, AppliedFilter>()

    private val brands = arrayListOf<Brand2>()

    private val categories = arrayListOf<Category>()

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val searchFilter = filters[holder.layoutPosition]
        // Null when no applied filter exists under this filter's name.
        var filterSelectionNames = appliedFilters[searchFilter.name]?.values

        if (searchFilter.name == BRAND_FILTER_NAME) {
            // Maps ids to names. For example, applied ["b2", "b1"] with brands b1 "Alpha" and b2
            // "Beta" gives ["Alpha", "Beta"], following the brands list order. Unknown ids are
            // dropped, and no applied filter gives an empty list.
            filterSelectionNames = brands.filter { brand ->
                filterSelectionNames?.contains(brand.id) == true
            }.map { it.name }
        }

        if (searchFilter.name == CATEGORY_FILTER_NAME) {
            filterSelectionNames = categories.filter { category ->
                filterSelectionNames?.contains(category.id) == true
            }.map { it.name }
        }

        holder.bind(searchFilter, filterSelectionNames)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = ImageTextsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FilterViewHolder(binding = binding, selectionListener)
    }

    fun setBrands(brands: List<Any>) {
        // Throws ClassCastException if any element is not a Brand2.
        this.brands.replaceAll(brands.map { it as Brand2 })
        notifyDataSetChanged()
    }

    fun setCategories(categories: List<Category>) {
        this.categories.replaceAll(categories)
    }

    fun setFilters(
        filterTypes: List<SearchFilter>,
        appliedFilers: Map<String, AppliedFilter>
    ) {
        // Clearing first ensures that filters missing from the new map do not keep old values.
        appliedFilters.clear()
        appliedFilters.putAll(appliedFilers)
        filters.replaceAll(filterTypes)
        notifyDataSetChanged()
    }

    override fun getItemCount() = filters.size

    companion object {
        const val CATEGORY_FILTER_NAME = "facet_category"
        const val BRAND_FILTER_NAME = "facet_brand"
    }
}
