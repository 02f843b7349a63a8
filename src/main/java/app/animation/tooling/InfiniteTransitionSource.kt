package app.animation.tooling

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.ui.tooling.animation.c_2
import u.Q_2
import u.n_2

/**
 * Animation source for an infinite transition. Its duration is the longest iteration of the
 * transition's animations, but never less than [maxDuration].
 */
class InfiniteTransitionSource(
    private val animation: c_2,
    private val maxDuration: () -> Long
) : AnimationSource<c_2, c1.b_2<Any>> {

    /**
     * Current state of the animation.
     */
    private var valueState = c1.b_2<Any>(0, 0)

    /**
     * Recomputed on every read, and maxDuration() is called each time, so both can change between
     * reads.
     */
    override val durationMillis
        get() = getMaxIterationDuration().coerceAtLeast(maxDuration())

    fun getAnimation() = animation

    /**
     * Returns one iteration of this animation (delay plus duration, counted twice for reversing
     * repeats) in nanoseconds.
     */
    private fun <T, V : n_2> InfiniteTransition.a_2<T, V>.iterationDurationMillis(): Long {
        // Throws ClassCastException if the spec is not a Q_2.
        val infiniteRepeatableSpec = j() as Q_2<T>
        val repeatIterations = if (infiniteRepeatableSpec.g() == RepeatMode.Reverse) {
            2
        } else {
            1
        }
        val animationStartTime = infiniteRepeatableSpec.f().a(q())
        // Only d() is doubled for reversing repeats, c() is added once: c()=100, d()=300 with
        // Reverse gives 700 ms, returned as 700,000,000 ns.
        return millisToNanos(
            animationStartTime.c().toLong() + animationStartTime.d() * repeatIterations
        )
    }

    /**
     * Returns the longest iteration duration of the transition's animations, in milliseconds.
     */
    fun getMaxIterationDuration(): Long {
        val animations = animation.b().g()
        // Null means no animation seen yet, so an empty list yields 0.
        var maxDuration: Long? = null
        animations.forEach {
            @Suppress("UNCHECKED_CAST")
            val animDuration =
                (it as InfiniteTransition.a_2<Any, n_2>).iterationDurationMillis()
            val currentMax = maxDuration
            if (currentMax == null || currentMax < animDuration) {
                maxDuration = animDuration
            }
        }
        // The maximum is in nanoseconds here and is rounded up to milliseconds.
        return nanosToMillis(maxDuration ?: 0)
    }
}
