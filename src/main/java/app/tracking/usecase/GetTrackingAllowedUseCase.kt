/*
 * Emits the repository's observeModifyToggle flag as a no-parameter Single use case, so the
 * Boolean is true only when the stored last accepted version marks acceptance.
 */
package app.tracking.usecase

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import app.tracking.consent.FenlaVelRepository
import io.reactivex.rxjava3.core.Single

class GetTrackingAllowedUseCase(
    schedulersProvider: TransformerFactory,
    private val fenlaVelRepository: FenlaVelRepository
) : NoParamSingleUseCase<Boolean>(schedulersProvider) {

    /**
     * With TrackingConsentRepository this compares the last accepted version, not
     * fenlaVelPreference.
     */
    override fun createUseCaseSingle(): Single<Boolean> {
        return fenlaVelRepository.observeModifyToggle()
    }
}
