/*
 * Action that keeps the enabled flag and clears the open-settings request.
 */
package app.notifications.settings

object Idle : PushNotificationsAction()
