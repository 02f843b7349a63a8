/*
 * Immutable view state of the app-update screen; its single field is the AppUpdateConfig it was
 * built with.
 */
package de.draveria.android.dragonfly.ui.appupdate

import de.draveria.android.dragonfly.domain.appupdate.AppUpdateConfig
import app.ui2.ViewState

/**
 * App-Update screen state.
 */
public data class AppUpdateViewState(
  val appUpdateConfig: AppUpdateConfig,
) : ViewState {
  public companion object {
    private val DEFAULT: AppUpdateViewState = AppUpdateViewState(AppUpdateConfig.example)
  }
}
