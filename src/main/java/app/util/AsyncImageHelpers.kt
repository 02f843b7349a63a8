/*
 * Returns a placeholder painter only while Compose renders in inspection mode, such as layout
 * previews, and null when the app runs.
 */
package app.util

import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode

@Composable
fun debugPlaceHolder(debugPreview: Int): Painter? {
    return if (LocalInspectionMode.current) {
        painterResource(debugPreview)
    } else {
        null
    }
}
