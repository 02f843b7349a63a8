/*
 * Colors an overlay view, and optionally a text area, from a theme.
 */
package promotion

import android.graphics.Color
import android.view.View
import app.catalog.Theme
import app.nav.ColorRes
import de.draveria.shared.parseColorOrNull

object ThemeColorizer {

    fun applyTheme(
        theme: Theme?,
        overlay: View,
        textAreaBackground: View? = null
    ) {
        // With a theme, any color that parseColorOrNull returns null for falls back to a white
        // background or a transparent overlay. Without a theme, the background is white and the
        // overlay uses ColorRes.defaultOverlay.
        val (backgroundColor: Int, overlayColor: Int) = if (theme != null) {
            (parseColorOrNull(theme.backgroundColor) ?: Color.WHITE) to
                (parseColorOrNull(theme.overlay) ?: Color.TRANSPARENT)
        } else {
            Color.WHITE to overlay.context.getColor(ColorRes.defaultOverlay)
        }

        textAreaBackground?.setBackgroundColor(backgroundColor)
        overlay.setBackgroundColor(overlayColor)
    }
}
