/*
 * Interaction carrying the checked value the user wants to save.
 */
package de.draveria.domain.notifications

data class SaveNewState(val isChecked: Boolean) : PushNotificationInteraction()
