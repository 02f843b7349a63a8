package app.search.state

import app.catalog.DynamicSuggestion

/**
 * The suggestions found for a keyword; the reducer shows them.
 */
data class SuggestionsLoadedAction(val suggestions: List<DynamicSuggestion>) : SearchAction()
