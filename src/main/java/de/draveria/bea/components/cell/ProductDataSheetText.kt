/*
 * Renders an ellipsized, clickable text that downloads the file at dataSheetUrl when tapped. Up to
 * Android 10 a tap first checks the write-storage permission: if it is granted the file downloads,
 * if it is not granted and canAskAgain is true a request is launched, and anything else calls
 * onPermissionCantBeAsked. The request result arrives in the callback given to
 * rememberPermissionStateWrapper, which downloads on grant and reports through
 * onPermissionAskAgainStateChanged whether asking is still possible. canAskAgain only changes when
 * the caller passes a new value.
 */
package de.draveria.bea.components.cell

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.theme.CurrentAppTheme
import app.util.downloadFile
import app.util.findActivity
import app.util.shouldShowPermissionRationale
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import de.draveria.bea.components.StyledText
import de.draveria.bea.components.util.safeClickable

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun ProductDataSheetText(
	modifier: Modifier = Modifier,
	text: String,
	style: TextStyle = CurrentAppTheme.typography.caption01Light.copy(textDecoration = TextDecoration.Underline),
	color: Color = CurrentAppTheme.colors.raven100,
	fontWeight: FontWeight? = null,
	dataSheetUrl: String,
	lineLimit: Int = 1,
	canAskAgain: Boolean,
	onPermissionAskAgainStateChanged: (Boolean) -> Unit,
	onPermissionCantBeAsked: () -> Unit
) {
	val context = LocalContext.current
	val permissionState = rememberPermissionStateWrapper(Manifest.permission.WRITE_EXTERNAL_STORAGE) { isGranted ->
		if (isGranted) {
			onPermissionAskAgainStateChanged(true)
			context.downloadFile(dataSheetUrl)
		} else {
			// A denial with no rationale to show is reported as false, meaning no further request;
			// a denial that has a rationale reports nothing.
			if (!context.findActivity().shouldShowPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				onPermissionAskAgainStateChanged(false)
			}
		}
	}

	val clickableModifier: Modifier = modifier
		.safeClickable {
			// The storage permission is only needed up to Android 10
			if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q) {
				when {
					permissionState.status.isGranted -> {
						// True is reported even when the permission was already granted, so the
						// caller's ask-again flag is set back.
						onPermissionAskAgainStateChanged(true)
						context.downloadFile(dataSheetUrl)
					}

					!permissionState.status.isGranted && canAskAgain -> {
						permissionState.launchPermissionRequest()
					}

					else -> {
						onPermissionCantBeAsked()
					}
				}
			} else {
				context.downloadFile(dataSheetUrl)
			}
		}

	StyledText(
		modifier = clickableModifier,
		text = text,
		style = style,
		color = color,
		fontWeight = fontWeight,
		overflow = TextOverflow.Ellipsis,
		maxLines = lineLimit
	)
}
