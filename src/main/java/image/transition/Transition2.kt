/*
 * Contract for a one-shot transition run by transition(), plus a factory that builds one for each
 * target and result.
 */
package image.transition

import coil.request.ImageResult
import coil.transition.TransitionTarget

interface Transition2 {
    fun transition()

    interface TransitionFactory {

        fun create(target: TransitionTarget, result: ImageResult): Transition2

        // One shared default factory, exposed to Java as a static field.
        companion object DefaultsHolder {

            // Sets the result drawable directly, without any animation.
            @JvmField
            val drawableFactory: TransitionFactory = DrawableTransition.DrawableTransitionFactory()
        }
    }
}
