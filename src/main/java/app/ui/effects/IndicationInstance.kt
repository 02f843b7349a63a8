package app.ui.effects

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Indication instance that describes the presentation of an [Indication].
 */
internal interface IndicationInstance {
    /**
     * Runs in the draw phase; content is not drawn unless drawContent is called.
     */
    fun ContentDrawScope.draw()
}
