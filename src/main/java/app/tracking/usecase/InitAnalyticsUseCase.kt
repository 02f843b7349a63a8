/*
 * Wraps InitSegmentAnalyticsUseCase as a Completable use case; its result is that use case's
 * execute() Completable, obtained each time createUseCaseCompletable runs.
 */
package app.tracking.usecase

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

class InitAnalyticsUseCase(
    schedulersProvider: TransformerFactory,
    private val initSegmentAnalyticsUseCase: InitSegmentAnalyticsUseCase
) : CompletableUseCase(schedulersProvider) {

    override fun createUseCaseCompletable(): Completable = initSegmentAnalyticsUseCase.execute()
}
