/*
 * Wraps a transition animation as an AnimationSource, holding a value pair whose halves come from
 * the same call and one vector animation built at construction. durationMillis reads that vector
 * animation's nanosecond duration, rounded up to milliseconds.
 */
package app.animation.tooling

import androidx.compose.ui.tooling.animation.a_2
import u.c_2
import u.j0_2
import u.n_2

class AnimatedTransitionSource<T, V : n_2>(
    private val sourceAnimation: a_2<T, V>
) : AnimationSource<a_2<T, V>, c1.b_2<T>> {
    /**
     * Current state of the animation.
     */
    var valueState = c1.b_2(
        sourceAnimation.b().r(),
        sourceAnimation.b().r()
    )
        private set

    private var currentValue: T = sourceAnimation.d().value
    private var vectorAnimation: j0_2<T, V>

    /**
     * Runs after valueState's initializer because Kotlin initializes in declaration order, so
     * createVectorAnimation reads the initial pair.
     */
    init {
        vectorAnimation = createVectorAnimation()
    }

    override val durationMillis: Long
        get() = nanosToMillis(vectorAnimation.d())

    val animation: a_2<T, V>
        get() = sourceAnimation

    private fun createVectorAnimation(): j0_2<T, V> {
        return c_2.a(
            sourceAnimation.c(),
            sourceAnimation.b().p(),
            valueState.a(),
            valueState.b(),
            sourceAnimation.b().s()
        )
    }
}
