/*
 * Describes an overscroll effect that wraps scroll and fling handling around callbacks that do the
 * real movement, and exposes whether it is enabled and a Modifier for its drawing.
 */
package app.ui.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

interface OverscrollEffect {
    fun applyToScroll(
        delta: Offset,
        source: NestedScrollSource,
        performScroll: (Offset) -> Offset
    ): Offset

    suspend fun performFling(
        velocity: Velocity,
        performFling: suspend (Velocity) -> Velocity
    )

    val isEnabled: Boolean
    val effectModifier: Modifier
}
