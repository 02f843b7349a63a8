/*
 * SettingsAction carrying a checked flag; the reducer does not apply it to state.
 */
package app.notifications.settings2

data class SaveNewState(val isChecked: Boolean) : SettingsAction()
