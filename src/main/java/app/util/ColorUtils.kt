/*
 * Converts a color string via Android's Color.parseColor, which throws IllegalArgumentException on
 * unparsable input.
 */
package app.util

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor

fun parseHexColor(color: String) = ComposeColor(Color.parseColor(color))
