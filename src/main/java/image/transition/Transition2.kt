package image.transition

import coil.request.ImageResult as i_2
import coil.transition.TransitionTarget as d_2

/**
 * transition() applies a result to its target; a TransitionFactory picks which implementation does
 * it.
 */
interface Transition2 {
    fun transition()

    interface TransitionFactory {

        fun create(target: d_2, result: i_2): Transition2

        companion object DefaultsHolder {

            // Sets the result drawable directly, without any animation.
            @JvmField
            val drawableFactory: TransitionFactory = DrawableTransition.DrawableTransitionFactory()
        }
    }
}
