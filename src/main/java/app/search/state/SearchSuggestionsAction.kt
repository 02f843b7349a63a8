package app.search.state

/**
 * Asks for the suggestions of the keyword; the reducer marks the state as loading.
 */
data class SearchSuggestionsAction(val keyword: String) : SearchAction()
