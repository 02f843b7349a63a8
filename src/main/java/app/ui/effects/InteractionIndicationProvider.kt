package app.ui.effects

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.DelegatableNode

/**
 * An interface that describes the presentation of an [Indication].
 */
internal interface InteractionIndicationProvider : IndicationProvider {

    /**
     * Node-based counterpart that builds a modifier node bound to the interaction source.
     */
    fun createIndicationInstance(interactionSource: InteractionSource): DelegatableNode
}
