/*
 * Calling logout forwards to requestPushPermission on the injected NotificationSettings.
 */
package app.braze4

import app.push.NotificationSettings

class BrazeLogoutHandler(private val brazeRepository: NotificationSettings) {

    fun logout() {
        brazeRepository.requestPushPermission()
    }
}
