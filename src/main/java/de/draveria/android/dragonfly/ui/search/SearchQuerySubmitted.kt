/*
 * Marker action asking the view model to run the typed search.
 */
package de.draveria.android.dragonfly.ui.search

data object SearchQuerySubmitted : SearchAction
