/*
 * Stateless singleton action; SettingsReducer leaves both state fields unchanged for it.
 */
package app.notifications.settings2

object NoAction : SettingsAction()
