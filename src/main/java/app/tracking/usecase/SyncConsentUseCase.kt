/*
 * Emits the repository's should-close-view flag; with TrackingConsentRepository, subscribing may
 * also copy the stored tracking preference into the seen and accepted versions.
 */
package app.tracking.usecase

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import app.tracking.consent.FenlaVelRepository
import io.reactivex.rxjava3.core.Single

class SyncConsentUseCase(
    schedulersProvider: TransformerFactory,
    private val fenlaVelRepository: FenlaVelRepository
) : NoParamSingleUseCase<Boolean>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<Boolean> {
        return fenlaVelRepository.observeShouldCloseView()
    }
}
