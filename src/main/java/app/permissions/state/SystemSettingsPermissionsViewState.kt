/*
 * A single instance with no data, which the reducer returns for every action.
 */
package app.permissions.state

import app.ui2.ViewState

data object SystemSettingsPermissionsViewState : ViewState
