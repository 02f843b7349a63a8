/*
 * Action carrying a footer flag; the reducer ignores it and keeps the state as it is.
 */
package app.notifications.settings2

data class RefreshCurrentState(val showFooter: Boolean) : Action2()
