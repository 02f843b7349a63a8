/*
 * Pairs each filter screen with a fixed string name, kept in destinationName.
 */
package de.draveria.android.dragonfly.ui.plp.filters

enum class PlpFiltersDestinations(val destinationName: String) {
    MAIN_FILTERS("mainFilter"),
    SINGLE_SELECTION_FILTER("singleSelectionFilter"),
    MULTI_SELECTION_FILTER("multiSelectionFilter"),
    RANGE_FILTER("rangeFilter")
}
