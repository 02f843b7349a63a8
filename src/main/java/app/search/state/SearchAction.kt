/*
 * Sealed root of all actions handled by SearchSuggestionReducer's when branches.
 */
package app.search.state

sealed class SearchAction
