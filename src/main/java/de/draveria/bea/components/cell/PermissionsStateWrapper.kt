/*
 * Gives a permission state for one permission. In inspection mode it is a stub that always reports
 * Granted; otherwise it is the remembered Accompanist state, which passes each request result to
 * onStatusChanged.
 */
package de.draveria.bea.components.cell

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberPermissionStateWrapper(permission: String, onStatusChanged: (Boolean) -> Unit = {}): PermissionState {
	// Previews cannot request permissions, so a granted stub is used there
	if (LocalInspectionMode.current) {
		return object : PermissionState {
			override val permission: String = permission
			override val status = PermissionStatus.Granted

			/**
			 * Requests are ignored here, so onStatusChanged is never called in inspection mode.
			 */
			override fun launchPermissionRequest() {}
		}
	}

	return rememberPermissionState(permission, onStatusChanged)
}
