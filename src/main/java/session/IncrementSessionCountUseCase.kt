/*
 * Adds one to the session count in AppSettings each time the returned Completable runs, passing
 * the TransformerFactory on to the CompletableUseCase base.
 */
package session

import app.core.mvi.TransformerFactory
import app.preferences3.AppSettings
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

/**
 * Counts one more app session in the stored session count.
 */
class IncrementSessionCountUseCase(
    schedulersProvider: TransformerFactory,
    private val sharedAppsDataPersistence: AppSettings
) : CompletableUseCase(schedulersProvider) {

    override fun createUseCaseCompletable(): Completable = Completable.fromAction {
        // The count is read and written when the Completable runs, not when it is created; a
        // stored count of 5 becomes 6.
        sharedAppsDataPersistence.appSessionsCount = sharedAppsDataPersistence.appSessionsCount + 1
    }
}
