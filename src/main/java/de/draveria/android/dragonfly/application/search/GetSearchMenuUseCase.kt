/*
 * Gets the search menu by delegating to the search repository and passing its Result back
 * unchanged.
 */
package de.draveria.android.dragonfly.application.search

import de.draveria.android.dragonfly.domain.entities.search.SearchMenu
import search.SearchRepository

class GetSearchMenuUseCase(
    private val searchRepository: SearchRepository
) {

    suspend fun getSearchMenu(): Result<SearchMenu> {
        return searchRepository.getSearchMenu()
    }
}
