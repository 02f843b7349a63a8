package search2

import app.catalog.DynamicSuggestion
import app.catalog.SearchPageContent
import io.reactivex.rxjava3.core.Single as r_2

interface SearchRepository {

    /**
     * Takes no arguments; SearchUseCase relies on this to load the page.
     */
    fun pageContent(): r_2<SearchPageContent>

    fun getSuggestions(keyword: String): r_2<List<DynamicSuggestion>>
}
