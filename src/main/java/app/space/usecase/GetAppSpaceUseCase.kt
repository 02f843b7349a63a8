/*
 * Reads the current app space as a Single, handing the request straight to the repository with no
 * mapping or fallback; the scheduler factory only goes to the base class.
 */
package app.space.usecase

import app.core.mvi.TransformerFactory
import app.space.AppSpaceRepository
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import de.draveria.shared.domain.space.AppSpace
import io.reactivex.rxjava3.core.Single

class GetAppSpaceUseCase(
    schedulersProvider: TransformerFactory,
    private val appSpaceRepository: AppSpaceRepository
) : NoParamSingleUseCase<AppSpace>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<AppSpace> {
        return appSpaceRepository.getAppSpace()
    }
}
