package image.transition

import coil.request.ErrorResult as e_2
import coil.request.ImageResult as i_2
import coil.request.SuccessResult as p_2
import coil.transition.TransitionTarget as d_2

/**
 * Passes result.a() straight to the target, with no duration or b_2 wrapper.
 */
class DrawableTransition(
    private val target: d_2,
    private val result: i_2
) : Transition2 {

    override fun transition() {
        when (result) {
            is p_2 -> target.onSuccess(result.drawable)
            is e_2 -> target.onError(result.drawable)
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
