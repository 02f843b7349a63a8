package image.transition

import R3.e_2
import R3.i_2
import R3.p_2
import V3.d_2

/**
 * Passes result.a() straight to the target, with no duration or b_2 wrapper.
 */
class DrawableTransition(
    private val target: d_2,
    private val result: i_2
) : Transition2 {

    override fun transition() {
        when (result) {
            is p_2 -> target.a(result.a())
            is e_2 -> target.d(result.a())
        }
    }

    internal class DrawableTransitionFactory : Transition2.TransitionFactory {

        override fun create(target: d_2, result: i_2): Transition2 {
            return DrawableTransition(target, result)
        }

        /**
         * All instances behave the same, so equality depends only on type and the hash is the
         * class's.
         */
        override fun equals(other: Any?) = other is DrawableTransitionFactory
        override fun hashCode() = DrawableTransitionFactory::class.java.hashCode()
    }
}
