/*
 * Fetches a room page for an optional pair of values through ContentService and maps the resulting
 * listing. The pair's first and second values go to fetchRoomPage in that order, and either may be
 * null.
 */
package app.looks

import app.catalog.LookListing
import app.content2.ContentService
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single

class GetFilteredLookListUseCase(
    schedulersProvider: TransformerFactory,
    private val lookRepository: ContentService
) : SingleUseCase<Pair<String?, String?>, LookListing>(schedulersProvider) {

    override fun createUseCaseSingle(param: Pair<String?, String?>): Single<LookListing> =
        lookRepository.fetchRoomPage(param.first, param.second).map(FilteredLookItemMapper::mapItem)

    object FilteredLookItemMapper {

        // Builds a new LookListing passing only listItems and nextUrl from the fetched one.
        fun mapItem(looks: LookListing): LookListing {
            return LookListing(
                listItems = looks.listItems,
                nextUrl = looks.nextUrl
            )
        }
    }
}
