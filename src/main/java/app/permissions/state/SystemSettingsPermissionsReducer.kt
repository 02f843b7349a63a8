package app.permissions.state

import de.draveria.android.dragonfly.ui.permissions.SystemSettingsPermissionsAction

// The view state carries no data, so every action yields the same state.
fun reduce(
  state: SystemSettingsPermissionsViewState,
  action: SystemSettingsPermissionsAction
): SystemSettingsPermissionsViewState = SystemSettingsPermissionsViewState
