/*
 * Action whose enabled value the reducer copies into the view state.
 */
package app.notifications.settings

data class UpdatePushNotificationsSettings(
    val enabled: Boolean
) : PushNotificationsAction()
