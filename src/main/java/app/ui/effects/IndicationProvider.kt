package app.ui.effects

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable

/**
 * An interface that describes the presentation of an [Indication].
 */
internal interface IndicationProvider {
    /**
     * Returns the [IndicationInstance] used for the given [interactionSource]. By default this is
     * an instance that draws only the content.
     */
    @Composable
    fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        // Implementers that need no visual feedback can keep this default, which only draws the
        // content whatever the interaction source.
        return NoIndicationInstance
    }
}
