/*
 * Formats a Compose Color as "#" followed by eight lowercase ARGB hex digits, alpha first.
 */
package app.color

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

@OptIn(ExperimentalStdlibApi::class)
fun Color.toHexString(): String {
    return "#${toArgb().toHexString(HexFormat.Default)}"
}
