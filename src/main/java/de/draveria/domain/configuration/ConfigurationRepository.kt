/*
 * Declares two ways to obtain a Configuration as a Single: a preloaded one and a regular one.
 */
package de.draveria.domain.configuration

import de.draveria.domain.entities.configuration.Configuration
import io.reactivex.Single

interface ConfigurationRepository {

    fun getPreloadedConfiguration(): Single<Configuration>

    fun getConfiguration(): Single<Configuration>

}
