/*
 * Sealed subgroup of Action2 that NoAction and SaveNewState extend.
 */
package app.notifications.settings2

sealed class SettingsAction : Action2()
