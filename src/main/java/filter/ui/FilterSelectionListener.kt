/*
 * Lets a filter row report a tap, passing the filter's type and name.
 */
package filter.ui

import com.callaria.android.domain.product.plp.FilterType

interface FilterSelectionListener {

    fun onFilterSelected(filterType: FilterType, filterName: String)
}
