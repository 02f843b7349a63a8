/*
 * Action that makes the reducer request opening settings and turn the enabled flag off.
 */
package app.notifications.settings

object OpenApplicationSettings : PushNotificationsAction()
