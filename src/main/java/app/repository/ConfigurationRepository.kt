package app.repository

import app.config.Configuration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The app configuration (features and tabs): the one bundled with the app and the one the server
 * serves for the selected language.
 */
interface ConfigurationRepository {
    fun saveConfiguration(configuration: Configuration): Completable
    fun getConfiguration(): Configuration
    fun getLocalConfiguration(): Single<Configuration>
    fun getRemoteConfiguration(): Single<Configuration>
}
