/*
 * Action carrying a footer flag; the reducer leaves state unchanged for it.
 */
package de.draveria.domain.notifications

data class RefreshCurrentState(val showFooter: Boolean) : PushNotificationsAction()
