/*
 * Draws a crossfade between two painters, fading the end painter in over durationMillis and, if
 * fadeStart is set, fading the start painter out. The clock starts on the first drawn frame. Each
 * draw before completion bumps a snapshot counter so that drawing repeats. Once progress reaches
 * one, the start painter is dropped and only the end painter is drawn. Both painters are scaled by
 * contentScale and centred in the draw area, using the alpha and colour filter the caller applied.
 */
package app.ui.image

import android.os.SystemClock
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import kotlin.math.max

class CrossfadePainter : Painter {
    /**
     * Kept as a var so the start painter can be released when the fade ends.
     */
    private var start: Painter?
    private val end: Painter?
    private val contentScale: ContentScale
    private val durationMillis: Int
    private val fadeStart: Boolean
    private val preferExactIntrinsicSize: Boolean

    constructor(
        start: Painter?,
        end: Painter?,
        contentScale: ContentScale,
        durationMillis: Int,
        fadeStart: Boolean,
        preferExactIntrinsicSize: Boolean
    ) {
        this.start = start
        this.end = end
        this.contentScale = contentScale
        this.durationMillis = durationMillis
        this.fadeStart = fadeStart
        this.preferExactIntrinsicSize = preferExactIntrinsicSize
    }

    /** Counts the frames drawn while the transition is running. */
    private val frameCounter = mutableIntStateOf(0)

    /** True once the transition has completed. */
    private var isDone = false
    /**
     * A value of -1 means no frame has been drawn yet; the first onDraw stores its time here.
     */
    private var startTimeMillis: Long = -1L
    private val alphaState = mutableFloatStateOf(1f)
    private val colorFilterState = mutableStateOf<ColorFilter?>(null)

    /**
     * Returning true tells Compose that this painter applies alpha itself; onDraw multiplies the
     * value into both painters' alphas.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        alphaState.floatValue = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        colorFilterState.value = colorFilter
        return true
    }

    /**
     * A null painter counts as Size.Zero, which is a specified size. If both sizes are specified,
     * the result takes the larger width and the larger height, so 100x50 and 80x120 give 100x120.
     * If only one is specified, preferExactIntrinsicSize picks that one; otherwise the size is
     * unspecified.
     */
    override val intrinsicSize: Size
        get() {
            val startSize = start?.intrinsicSize ?: Size.Zero
            val endSize = end?.intrinsicSize ?: Size.Zero
            val isStartSpecified = startSize != Size.Unspecified
            val isEndSpecified = endSize != Size.Unspecified
            var intrinsicSize =  when {
                isStartSpecified && isEndSpecified -> {
                    val width: Float = max(startSize.width, endSize.width)
                    val height: Float = max(startSize.height, endSize.height)
                    Size(width, height)
                }
                preferExactIntrinsicSize -> {
                        when {
                            isStartSpecified -> startSize
                            isEndSpecified -> endSize
                            else -> Size.Unspecified
                        }
                }
                else -> {
                    Size.Unspecified
                }
            }
            return intrinsicSize
        }



    /**
     * An unknown or empty size on either side returns the destination size. Example: a 200x100
     * source drawn into 100x100 with ContentScale.Fit gets a factor of 0.5, giving 100x50.
     */
    private fun scaleSize(srcSize: Size, dstSize: Size): Size {
        if (srcSize == Size.Unspecified || srcSize.isEmpty()) return dstSize
        if (dstSize == Size.Unspecified || dstSize.isEmpty()) return dstSize

        val scale = contentScale.computeScaleFactor(srcSize, dstSize)
        return srcSize * scale
    }

    /** Draw [painter] to fit in the dstSize with the given alpha. */
    private fun DrawScope.drawPainterScaled(painter: Painter?, alpha: Float) {
        if (painter == null || alpha <= 0f) return

        val dstSize = size
        val srcSize = painter.intrinsicSize
        val scaledSize = scaleSize(srcSize, dstSize)

        if (dstSize == Size.Unspecified || dstSize.isEmpty()) {
            // This can't center the image but there is nothing set to center.
            with(painter) { draw(scaledSize, alpha, colorFilterState.value) }
        } else {
            // These are the centring offsets. For 100x50 inside 100x100 they are 0 horizontally
            // and 25 vertically.
            val inset = (dstSize.width - scaledSize.width) / 2f
            val vertical = (dstSize.height - scaledSize.height) / 2f
            drawContext.transform.inset(inset, vertical, inset, vertical)
            with(painter) { draw(scaledSize, alpha, colorFilterState.value) }
            // Undoes the inset so the next painter draws in the untransformed area.
            drawContext.transform.inset(-inset, -vertical, -inset, -vertical)
        }
    }

    override fun DrawScope.onDraw() {
        if (isDone) {
            drawPainterScaled(end, alphaState.floatValue)
        } else {
            val currentTime = SystemClock.uptimeMillis()
            if (startTimeMillis == -1L) {
                startTimeMillis = currentTime
            }
            // Example: with durationMillis 200 and 50 ms elapsed, progress is 0.25. With alpha 1
            // the end painter draws at 0.25 and, when fadeStart is set, the start painter draws at
            // 0.75.
            val totalProgress: Float = (currentTime - startTimeMillis).toFloat() / durationMillis
            val endAlpha: Float = alphaState.floatValue * totalProgress.coerceIn(0f, 1f)
            val startAlpha: Float =
                if (fadeStart) alphaState.floatValue - endAlpha else alphaState.floatValue

            isDone = totalProgress >= 1.0f
            drawPainterScaled(start, startAlpha)
            drawPainterScaled(end, endAlpha)
            if (isDone) {
                // Drop the start painter once the transition has finished.
                start = null
            } else {
                // onDraw both reads and writes this state, so each write invalidates the draw and
                // schedules another frame until the fade completes.
                frameCounter.intValue = frameCounter.intValue + 1
            }
        }
    }
}
