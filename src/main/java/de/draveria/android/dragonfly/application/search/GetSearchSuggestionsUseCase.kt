/*
 * Turns a keyword into suggestion list items by forwarding it to the repository's item search and
 * returning that Result unchanged.
 */
package de.draveria.android.dragonfly.application.search

import de.draveria.android.dragonfly.domain.entities.components.ListItem
import search.SearchRepository

class GetSearchSuggestionsUseCase(private val searchRepository: SearchRepository) {

    suspend fun getSearchSuggestions(
        keyword: String
    ): Result<List<ListItem>> {
        return searchRepository.searchItems(keyword)
    }
}
