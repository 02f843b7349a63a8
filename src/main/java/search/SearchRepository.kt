/*
 * Declares a suspending search data source whose calls each wrap their outcome in a Result.
 */
package search

import de.draveria.android.dragonfly.domain.entities.components.ListItem
import de.draveria.android.dragonfly.domain.entities.search.SearchMenu

interface SearchRepository {
    suspend fun getSearchMenu(): Result<SearchMenu>

    /**
     * Returns the search menu for the category given by its URL key.
     */
    suspend fun getCategorySearchMenu(
        categoryUrlKey: String
    ): Result<SearchMenu>

    /**
     * Returns the list items matching the keyword.
     */
    suspend fun searchItems(
        keyword: String
    ): Result<List<ListItem>>
}
