/*
 * Takes a Boolean parameter and returns the repository's setShouldShow Completable for it
 * unchanged. The TransformerFactory is only passed on to the ParamCompletableUseCase base.
 */
package app.rating

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase

class SetShouldShowUseCase(
    schedulersProvider: TransformerFactory,
    private val appRatingRepository: AppRatingRepository
) : ParamCompletableUseCase<Boolean>(schedulersProvider) {

    override fun createUseCaseCompletable(param: Boolean) = setShouldShow(
        param
    )

    private fun setShouldShow(shouldShow: Boolean) =
        appRatingRepository.setShouldShow(shouldShow)

}
