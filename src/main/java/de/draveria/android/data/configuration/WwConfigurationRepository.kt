/*
 * Supplies the app configuration as an RxJava Single, fetching it from the API and mapping the
 * response metadata, with a JSON resource bundled per shop as the fallback. The fallback is used
 * whenever the request fails or returns no metadata. It is rebuilt from the class loader on every
 * access, using the shop selected in settings at that moment.
 */
package de.draveria.android.data.configuration

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.draveria.android.data.entity.dto.configuration.ConfigurationDto
import de.draveria.android.data.entity.response.ApiResponse
import de.draveria.android.data.persistence.SettingsPersistence
import de.draveria.android.data.retrofit.ApiClient
import de.draveria.domain.configuration.ConfigurationRepository
import de.draveria.domain.countries.CountryCode
import de.draveria.domain.entities.configuration.Configuration

import io.reactivex.Single

class WwConfigurationRepository(
    private val apiClient: ApiClient,
    private val settingsPersistence: SettingsPersistence,
    private val gson: Gson
) : ConfigurationRepository {

    // Configuration bundled with the app for the selected shop, used when the network one is unavailable
    private val configurationFailover: Configuration
        get() {
            // When no shop is selected, the DE country code is used, so the resource looked up is
            // configuration_ followed by that code.
            val currentShopCode = settingsPersistence.getSelectedShop() ?: CountryCode.DE.code
            val backupConfigJson =
                WwConfigurationRepository::class.java.classLoader?.getResourceAsStream(
                    "configuration_$currentShopCode.json"
                )?.bufferedReader()?.use { it.readText() }
            // Gson needs the full generic type ApiResponse<ConfigurationDto>, because a raw class
            // would lose the type argument during parsing.
            val type = TypeToken.getParameterized(ApiResponse::class.java, ConfigurationDto::class.java)
            val dto: ApiResponse<ConfigurationDto>? = gson.fromJson(backupConfigJson, type.type)
            // A missing resource or one without metadata yields an empty default Configuration
            // instead of null.
            return dto.toConfiguration() ?: Configuration()
        }

    private fun ApiResponse<ConfigurationDto>?.toConfiguration(): Configuration? =
        this?.metadata?.map()

    override fun getPreloadedConfiguration(): Single<Configuration> =
        Single.just(configurationFailover)

    override fun getConfiguration(): Single<Configuration> =
        apiClient.getInterface().getConfiguration()
            .flatMap { network ->
                val confMapper = network.metadata?.map()
                // Null metadata becomes an error so that onErrorReturn below routes this case to
                // the failover as well.
                confMapper?.let {
                    Single.just(it)
                } ?: Single.error<Configuration>(IllegalArgumentException("Configuration can't be null"))
            }
            .onErrorReturn {
                // This covers both network errors and the null-metadata error, and the failover
                // getter is evaluated at this point.
                configurationFailover
            }
}
