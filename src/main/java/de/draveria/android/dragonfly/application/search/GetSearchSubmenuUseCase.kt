/*
 * Loads the search menu for one category by passing its URL key to the repository and returning
 * the Result as is.
 */
package de.draveria.android.dragonfly.application.search

import de.draveria.android.dragonfly.domain.entities.search.SearchMenu
import search.SearchRepository

class GetSearchSubmenuUseCase(
    private val searchRepository: SearchRepository
) {

    suspend fun getSearchSubmenu(
        categoryUrlKey: String
    ): Result<SearchMenu> {
        return searchRepository.getCategorySearchMenu(categoryUrlKey)
    }
}
