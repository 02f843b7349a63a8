package app.appstart

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.ParamCompletableUseCase
import startup.AppStartRepository

/**
 * Marks the app-start message with the given id as read.
 */
class DismissAppStartMessageUseCase(
    schedulersProvider: TransformerFactory,
    private val appStartRepository: AppStartRepository
) : ParamCompletableUseCase<String>(schedulersProvider) {

    override fun createUseCaseCompletable(param: String) = appStartRepository.markMessageAsRead(param)
}
