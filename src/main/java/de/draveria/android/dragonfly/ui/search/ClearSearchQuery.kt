/*
 * Marker action that empties both the search text and the suggestion list.
 */
package de.draveria.android.dragonfly.ui.search

data object ClearSearchQuery : SearchAction
