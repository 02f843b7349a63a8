/*
 * Returns the repository's rating dialog Completable unchanged. The TransformerFactory is only
 * passed on to the CompletableUseCase base.
 */
package app.rating

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable

class RequestRatingDialogUseCase(
    schedulersProvider: TransformerFactory,
    private val appRatingRepository: AppRatingRepository
) : CompletableUseCase(schedulersProvider) {

    override fun createUseCaseCompletable(): Completable {
        return appRatingRepository.requestRatingDialog()
    }

}
