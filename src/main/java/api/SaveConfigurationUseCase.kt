/*
 * Loads the configuration and saves its features part. It then sets whether tracking is allowed
 * from the same configuration, all as one Completable.
 */
package api

import app.core.mvi.TransformerFactory
import app.core.mvi.singleOf
import app.tracking.usecase.SetTrackingAllowedUseCase
import app.usecase.ConfigurationCompletableUseCase
import app.usecase.ConfigurationUseCase
import de.draveria.shared.domain.base.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable as a_2

class SaveConfigurationUseCase(
    schedulersProvider: TransformerFactory,
    private val getConfigurationUseCase: ConfigurationUseCase,
    private val saveFeaturesConfigurationUseCase: ConfigurationCompletableUseCase,
    private val saveFenlaVelSettingsUseCase: SetTrackingAllowedUseCase
) : CompletableUseCase(schedulersProvider) {

    override fun createUseCaseCompletable(): a_2 {
        return getConfigurationUseCase.execute().flatMap { config ->
            saveFeaturesConfigurationUseCase.execute(config).andThen(singleOf(config))
        }.flatMapCompletable {  config ->
            saveFenlaVelSettingsUseCase.execute(!config.features.isTrackingDisabled())
        }
    }
}
