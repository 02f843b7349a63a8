/*
 * Resets the analytics tracker, starts a new session and flushes, as a Completable subscribed on
 * the factory's scheduler.
 */
package analytics4

import analytics.club.AnalyticsTracker
import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

class ResetAnalyticsUseCase(
  private val schedulersProvider: TransformerFactory, private val segmentAnalytics: AnalyticsTracker
) : CompletableUseCase(schedulersProvider) {

  private fun resetAnalytics() {
    segmentAnalytics.reset()
    segmentAnalytics.startSession()
    segmentAnalytics.flush()
  }

  /**
   * fromCallable defers the work until subscription and reports a thrown exception as onError.
   */
  override fun createUseCaseCompletable(): Completable =
    Completable.fromCallable { resetAnalytics() }.subscribeOn(schedulersProvider.flowableTransformer())

}
