/*
 * Forwards a boolean to the repository's markSeen; with TrackingConsentRepository, true records
 * the banner as seen with the accepted value and false changes nothing.
 */
package app.tracking.usecase

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import app.tracking.consent.FenlaVelRepository
import io.reactivex.rxjava3.core.Completable

class SetSeenUseCase(
    schedulersProvider: TransformerFactory,
    private val fenlaVelRepository: FenlaVelRepository
) : ParamCompletableUseCase<Boolean>(schedulersProvider) {

    override fun createUseCaseCompletable(param: Boolean): Completable {
        return fenlaVelRepository.markSeen(param)
    }
}
