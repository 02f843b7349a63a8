/*
 * Receives the full map of applied range filters after one of them changes.
 */
package filter.ui

import com.callaria.android.domain.entity.AppliedFilter

interface RangeFilterSelectionListener {

    fun onAppliedFiltersChanged(appliedFilters: Map<String, AppliedFilter>)
}
