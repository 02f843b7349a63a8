/*
 * Hands the result drawable to the target at once, sending a SuccessResult to onSuccess and an
 * ErrorResult to onError. Its factory backs Transition2.TransitionFactory.drawableFactory, which
 * CrossfadeTransition.Factory uses for errors and memory cache hits.
 */
package image.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.transition.TransitionTarget

/**
 * Passes result.drawable straight to the target, with no duration or CrossfadeDrawable wrapper.
 */
class DrawableTransition(
    private val target: TransitionTarget,
    private val result: ImageResult
) : Transition2 {

    override fun transition() {
        // Any other ImageResult type leaves the target unchanged.
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    internal class DrawableTransitionFactory : Transition2.TransitionFactory {

        override fun create(target: TransitionTarget, result: ImageResult): Transition2 {
            return DrawableTransition(target, result)
        }

        /**
         * The factory holds no state, so all instances are equal and share the class hash code.
         */
        override fun equals(other: Any?) = other is DrawableTransitionFactory
        override fun hashCode() = DrawableTransitionFactory::class.java.hashCode()
    }
}
