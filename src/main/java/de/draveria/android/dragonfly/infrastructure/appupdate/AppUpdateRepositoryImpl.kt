/*
 * Fetches the app update configuration from the product API and returns it wrapped in a Result
 * instead of throwing. Each request is tagged with this device's platform, fixed app version,
 * phone or tablet type and SDK level. Dismissals are fire-and-forget, and their errors are only
 * logged.
 */
package de.draveria.android.dragonfly.infrastructure.appupdate

import android.os.Build
import de.draveria.android.dragonfly.domain.appupdate.AppUpdateConfig
import repository.AppUpdateRepository
import de.draveria.android.dragonfly.infrastructure.network.AppUpdateMessageNotAvailable
import de.draveria.android.dragonfly.infrastructure.network.HttpException
import logging.Logger
import shop.network.api.ProductApi

class AppUpdateRepositoryImpl(
    private val apiInterface: ProductApi,
    isTablet: Boolean,
) : AppUpdateRepository {

    /**
     * Decided once at construction from the isTablet flag and sent unchanged with every request.
     */
    private val deviceType: String = if (isTablet) "tablet" else "phone"
    private val platform: String = "android"
    private val appVersion: String = "2.102.1"
    private val osVersion: String = Build.VERSION.SDK_INT.toString()

    override suspend fun getAppUpdateConfig(): Result<AppUpdateConfig> {
        return try {
            val response = apiInterface.getAppUpdateConfig(
                appType = platform,
                appVersion = appVersion,
                deviceType = deviceType,
                osVersion = osVersion
            )
            val body = response.body()
            // A 2xx response with an empty body becomes AppUpdateMessageNotAvailable. Any non-2xx
            // response becomes an HttpException carrying its status code, for example 404.
            if (response.isSuccessful && body != null) {
                Result.success(body)
            } else if (response.isSuccessful) {
                Result.failure(AppUpdateMessageNotAvailable)
            } else {
                Result.failure(HttpException(response.code()))
            }
        } catch (e: Exception) {
            // Errors thrown by the call itself, such as network or parsing errors, are logged and
            // returned as failures, so callers handle only the Result.
            Logger.error("App update message get error: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * Callers get no signal of failure, because errors are logged and swallowed here.
     */
    override suspend fun dismissAppUpdateMessage(messageId: String) {
        try {
            apiInterface.dismissAppMessage(messageId)
        } catch (e: Exception) {
            Logger.error("App update message dismiss error: ${e.message}")
        }
    }
}
