/*
 * Fetches dynamic suggestions for a query string by passing the string unchanged to the search
 * repository. The SingleUseCase base is constructed with the transformer factory and runs
 * createUseCaseSingle.
 */
package app.search.state

import app.catalog.DynamicSuggestion
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single
import search2.SearchRepository

/**
 * Get search categories
 */
class SearchCategoriesUseCase(
    schedulersProvider: TransformerFactory,
    private val searchRepository: SearchRepository
) : SingleUseCase<String, List<DynamicSuggestion>>(schedulersProvider) {

    override fun createUseCaseSingle(param: String): Single<List<DynamicSuggestion>> {
        return searchRepository.getSuggestions(param)
    }

}
