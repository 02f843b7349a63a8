/*
 * Use case that reads whether FenlaVel is enabled. It returns the repository's Single directly and
 * passes the SchedulersProvider on to the SingleUnitUseCase base.
 */
package de.draveria.domain.fenlaVel

import de.draveria.domain.repository.FenlaVelSettingsRepository
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase

import io.reactivex.Single

class GetFenlaVelSettingsUseCase(
    schedulersProvider: SchedulersProvider,
    private val fenlaVelSettingsRepository: FenlaVelSettingsRepository
) : SingleUnitUseCase<Boolean>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<Boolean> {
        return fenlaVelSettingsRepository.isFenlaVelEnabled()
    }
}
