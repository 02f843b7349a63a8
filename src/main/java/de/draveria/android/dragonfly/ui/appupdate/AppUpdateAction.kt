/*
 * Sealed base type for app-update screen actions, with subtypes confined to this module and
 * package.
 */
package de.draveria.android.dragonfly.ui.appupdate

import app.ui2.ViewAction

sealed interface AppUpdateAction : ViewAction
