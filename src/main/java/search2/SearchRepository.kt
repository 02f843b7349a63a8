/*
 * Rx Single contract for loading the search page content and the suggestions for a keyword.
 */
package search2

import app.catalog.DynamicSuggestion
import app.catalog.SearchPageContent
import io.reactivex.rxjava3.core.Single

interface SearchRepository {

    fun pageContent(): Single<SearchPageContent>

    fun getSuggestions(keyword: String): Single<List<DynamicSuggestion>>
}
