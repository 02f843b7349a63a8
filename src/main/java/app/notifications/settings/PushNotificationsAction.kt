/*
 * Sealed root of every action the push notifications reducer accepts.
 */
package app.notifications.settings

sealed class PushNotificationsAction
