/*
 * Singleton app-update action whose toString yields "Close" instead of the data-object default.
 */
package de.draveria.android.dragonfly.ui.appupdate

data object AppUpdateCloseAction : AppUpdateAction {
  override fun toString(): String = "Close"
}
