/*
 * Fetches the app update configuration by passing the call straight to the repository and
 * returning its Result unchanged.
 */
package de.draveria.android.dragonfly.application.appupdate

import repository.AppUpdateRepository
import de.draveria.android.dragonfly.domain.appupdate.AppUpdateConfig

class GetAppUpdateConfigUseCase(private val appUpdateRepository: AppUpdateRepository) {
    suspend fun getAppUpdateConfig(): Result<AppUpdateConfig> {
        return appUpdateRepository.getAppUpdateConfig()
    }
}
