package repository

import de.draveria.android.dragonfly.domain.appupdate.AppUpdateConfig

/**
 * The app update configuration and message dismissal (written from AppUpdateRepositoryImpl's
 * overrides, which its use cases call).
 */
interface AppUpdateRepository {
    suspend fun getAppUpdateConfig(): Result<AppUpdateConfig>

    suspend fun dismissAppUpdateMessage(messageId: String)
}
