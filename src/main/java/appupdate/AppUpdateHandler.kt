/*
 * Dismisses an app update message by passing its ID straight to the repository.
 */
package appupdate

import repository.AppUpdateRepository

class AppUpdateHandler(private val appUpdateRepository: AppUpdateRepository) {
    suspend fun dismiss(messageId: String) {
        appUpdateRepository.dismissAppUpdateMessage(messageId)
    }
}
