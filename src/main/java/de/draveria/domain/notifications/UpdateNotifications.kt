/*
 * Action setting both the checked flag and footer visibility at once.
 */
package de.draveria.domain.notifications

data class UpdateNotifications(
    val isChecked: Boolean,
    val showFooter: Boolean
) : PushNotificationsAction()
