/*
 * execute returns the repository's event list directly on the caller's thread, with no copying or
 * filtering here.
 */
package daltaBex

import de.draveria.shared.domain.base.usecase.UseCaseResult
import dratavia.AnalyticsItem

class GetDrataViaEventsUseCase(private val drataViaRepository: DrataViaRepository) :
    UseCaseResult<List<AnalyticsItem>>() {

    fun execute(): List<AnalyticsItem> = drataViaRepository.getEvents()
}
