package de.draveria.android.dragonfly.ui.search

/**
 * The search field's text changed; searchReducer takes it as the input value.
 */
data class SearchInputChanged(val inputValue: String) : SearchAction
