/*
 * Starts an analytics session on the tracker when the Completable is subscribed; the return value
 * of startSession is discarded, and a thrown exception becomes an error signal.
 */
package app.tracking.usecase

import analytics.club.AnalyticsTracker
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

class InitSegmentAnalyticsUseCase(
    private val schedulersProvider: TransformerFactory,
    private val segment: AnalyticsTracker
) : CompletableUseCase(schedulersProvider) {

    override fun createUseCaseCompletable(): Completable {
        return Completable.fromCallable { segment.startSession() }
            .subscribeOn(schedulersProvider.flowableTransformer())
    }
}
