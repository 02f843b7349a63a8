/*
 * Action carrying a requested enabled flag; the reducer leaves the enabled flag unchanged for it.
 */
package app.notifications.settings

data class SavePushNotificationsSettings(
    val enabled: Boolean
) : PushNotificationsAction()
