/*
 * The one action the reducer applies; it replaces both state flags at once.
 */
package app.notifications.settings2

data class UpdateNotifications(val isChecked: Boolean, val showFooter: Boolean) : Action2()
