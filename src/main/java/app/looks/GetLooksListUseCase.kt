/*
 * Loads a looks listing from the given URL through ContentService. The result is then rebuilt by
 * LookItemMapper before the Single emits it.
 */
package app.looks

import app.catalog.LookListing
import app.content2.ContentService
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class GetLooksListUseCase(
    schedulersProvider: TransformerFactory,
    private val lookRepository: ContentService
) : SingleUseCase<String, LookListing>(schedulersProvider) {

    override fun createUseCaseSingle(param: String): Single<LookListing> =
        lookRepository.fetchContentByUrl(param).map(LookItemMapper::mapItem)

    object LookItemMapper {

        // Builds a new LookListing passing only listItems and nextUrl from the fetched one.
        fun mapItem(looks: LookListing): LookListing {
            return LookListing(
                listItems = looks.listItems,
                nextUrl = looks.nextUrl
            )
        }
    }
}
