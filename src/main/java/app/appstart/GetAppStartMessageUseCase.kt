/*
 * Wraps the repository's app-start message fetch as a use case that emits a Single and takes no
 * parameter; the TransformerFactory is handed to the base class.
 */
package app.appstart

import app.core.mvi.TransformerFactory
import app.startmessage2.AppStartMessage
import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase
import startup.AppStartRepository

/**
 * Loads the app-start message from the repository.
 */
class GetAppStartMessageUseCase(
    schedulersProvider: TransformerFactory,
    private val appStartRepository: AppStartRepository
) : NoParamSingleUseCase<AppStartMessage>(schedulersProvider) {

    /**
     * This class caches nothing, so each call asks the repository again.
     */
    override fun createUseCaseSingle() = appStartRepository.fetchAppStartMessage()
}
