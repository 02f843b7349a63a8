/*
 * Receives the sorting option the user picked.
 */
package filter.ui

import app.catalog.AppliedSorting

interface SortingSelectionListener {

    fun onSortingSelected(sorting: AppliedSorting)
}
