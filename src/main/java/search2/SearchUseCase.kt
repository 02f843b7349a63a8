/*
 * Wraps SearchRepository.pageContent() as a parameterless single use case and only forwards the
 * TransformerFactory to the NoParamSingleUseCase base.
 */
package search2

import app.catalog.SearchPageContent
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import io.reactivex.rxjava3.core.Single

class SearchUseCase(
    schedulersProvider: TransformerFactory,
    private val searchRepository: SearchRepository
) : NoParamSingleUseCase<SearchPageContent>(schedulersProvider) {

    /**
     * Defers entirely to the repository and adds no mapping or error handling.
     */
    override fun createUseCaseSingle(): Single<SearchPageContent> = searchRepository.pageContent()
}
