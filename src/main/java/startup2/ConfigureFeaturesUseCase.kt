/*
 * Completable startup step. When the selected language value is not empty, it fetches the
 * configuration, saves it through the save use case and then resets the API clients. Each step
 * starts only after the previous one completes, and an error from any step ends the chain.
 */
package startup2

import api.ResetApiClientsUseCase
import app.usecase.ConfigurationCompletableUseCase
import app.usecase.ConfigurationUseCase
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import de.draveria.shared.domain.base.usecase.isEmpty
import io.reactivex.rxjava3.core.Completable
import language.GetSelectedLanguageUseCase
import app.core.mvi.TransformerFactory

class ConfigureFeaturesUseCase(
    schedulersProvider: TransformerFactory,
    private val getSelectedLanguageUseCase: GetSelectedLanguageUseCase,
    private val getConfigurationUseCase: ConfigurationUseCase,
    private val saveFeaturesConfigurationUseCase: ConfigurationCompletableUseCase,
    private val resetApiClientsUseCase: ResetApiClientsUseCase
) : CompletableUseCase(schedulersProvider) {

    override fun createUseCaseCompletable(): Completable {
        return getSelectedLanguageUseCase.execute().flatMapCompletable { appLanguage ->
            if (!appLanguage.isEmpty()) {
                getConfigurationUseCase.execute()
                    .flatMapCompletable { configuration -> saveFeaturesConfigurationUseCase.execute(configuration) }
                    .andThen(resetApiClientsUseCase.execute())
            } else {
                // With no selected language, completes at once without touching the configuration
                // or the API clients.
                Completable.complete()
            }
        }
    }
}
