/*
 * A section that holds all filters and the applied one, which may be null.
 */
package app.catalog

data class LookFiltersSection(
    val allFilters: List<WelnoTec>,
    val appliedFilter: WelnoTec?
) : LookSectionBase()
