/*
 * Extends the platform EdgeEffect with a running total of scroll delta, and releases the effect
 * once that total passes one dp in pixels. Every pull, absorb or release clears the total, so
 * accumulation starts again from zero after each of them.
 */
package app.ui.effects

import android.content.Context
import android.widget.EdgeEffect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.math.abs

@Suppress("ConstructorParameterNaming")
internal class OverscrollEdgeEffect(context: Context) : EdgeEffect(context) {

    companion object {
        private const val THRESHOLD = 1
    }

    /**
     * Converts 1 dp to pixels with the context's display density; at density 2.0 the threshold is
     * 2 px.
     */
    private val internalThreshold: Float = with(Density(context)) { THRESHOLD.dp.toPx() }
    private var accumulatedDelta: Float = 0.0f

    // Releases the effect once the accumulated delta exceeds one dp in either direction
    fun accumulateDelta(delta: Float) {
        accumulatedDelta += delta

        if (abs(accumulatedDelta) > internalThreshold) {
            // onRelease also resets accumulatedDelta to zero, so the next accumulation starts
            // fresh.
            onRelease()
        }
    }

    override fun onAbsorb(velocity: Int) {
        accumulatedDelta = 0.0f
        super.onAbsorb(velocity)
    }

    override fun onPull(deltaDistance: Float) {
        accumulatedDelta = 0.0f
        super.onPull(deltaDistance)
    }

    override fun onRelease() {
        accumulatedDelta = 0.0f
        super.onRelease()
    }

    /**
     * Both onPull overloads reset the total, so accumulation restarts whichever overload is
     * called.
     */
    override fun onPull(deltaDistance: Float, displacement: Float) {
        accumulatedDelta = 0.0f
        super.onPull(deltaDistance, displacement)
    }
}
