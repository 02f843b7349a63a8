/*
 * Root of the sealed action hierarchy that SettingsReducer consumes.
 */
package app.notifications.settings2

sealed class Action2
