/*
 * Implements OverscrollEffect as a pass-through: scroll deltas and fling velocities go straight to
 * the given callbacks, the effect reports itself disabled, and it adds no drawing.
 */
package app.ui.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

object NoOverscrollEffect : OverscrollEffect {

    /**
     * Returns whatever performScroll consumed, so no delta is held back for an overscroll effect.
     */
    override fun applyToScroll(
        delta: Offset,
        source: NestedScrollSource,
        performScroll: (Offset) -> Offset
    ): Offset = performScroll(delta)

    override val isEnabled: Boolean
        get() = false

    override suspend fun performFling(
        velocity: Velocity,
        performFling: suspend (Velocity) -> Velocity
    ) {
        performFling(velocity)
    }

    override val effectModifier: Modifier
        get() = Modifier
}
