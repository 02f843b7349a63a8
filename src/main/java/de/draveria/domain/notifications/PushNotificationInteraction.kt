/*
 * Sealed subgroup of notification actions covering GetCurrentState and SaveNewState.
 */
package de.draveria.domain.notifications

sealed class PushNotificationInteraction : PushNotificationsAction()
