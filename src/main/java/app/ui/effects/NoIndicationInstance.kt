package app.ui.effects

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Indication instance that draws only the content.
 */
internal object NoIndicationInstance : IndicationInstance {
    override fun ContentDrawScope.draw() {
        // Draws only the wrapped content, adding no press, hover or focus visuals.
        drawContent()
    }
}
