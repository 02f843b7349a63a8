/*
 * Parses a colour string into an ARGB int, adding a leading # when it is missing, and falls back
 * to the default colour resource for null or unparsable input.
 */
package app.extensions

import android.content.Context
import android.graphics.Color
import app.campaign2.ColorRes

fun Context.parseColorOrDefault(colorString: String?): Int {
    return if (colorString == null) {
        resources.getColor(ColorRes.defaultColor)
    } else {
        try {
            val hashColorString = if (colorString.startsWith("#")) {
                colorString
            } else {
                // Example: "FF0000" becomes "#FF0000" before parsing.
                String.format("#%s", colorString)
            }
            Color.parseColor(hashColorString)
        } catch (_: Exception) {
            resources.getColor(ColorRes.defaultColor)
        }
    }
}
