/*
 * Singleton interaction with no data, asking for the current notification state.
 */
package de.draveria.domain.notifications

object GetCurrentState : PushNotificationInteraction()
