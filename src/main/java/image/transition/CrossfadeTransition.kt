package image.transition

import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.transition.TransitionTarget
import coil.decode.DataSource

/**
 * Hands the target a CrossfadeDrawable built from the result and durationMillis. The Factory builds one only for
 * SuccessResult results that did not come from the memory cache.
 */
public class CrossfadeTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
    public val durationMillis: Int,
    public val preferExactIntrinsicSize: Boolean,
) : Transition2 {

    init {
        // Checked here as well as in Factory, because the public constructor can be called without
        // the Factory.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // The fifth argument is false only for a SuccessResult result whose d() returns true.
        val transitionRequest = CrossfadeDrawable(
            target.drawable,
            result.drawable,
            result.request.scale,
            durationMillis,
            result !is SuccessResult || !result.isPlaceholderCached,
            preferExactIntrinsicSize
        )
        // Only SuccessResult and ErrorResult results reach the target; any other ImageResult leaves it unchanged.
        when (result) {
            is SuccessResult -> target.onSuccess(transitionRequest)
            is ErrorResult -> target.onError(transitionRequest)
        }
    }

    public class Factory(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false
    ) : Transition2.TransitionFactory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        // Errors and memory cache hits are shown without a crossfade.
        override fun create(target: TransitionTarget, result: ImageResult) = when {
            result !is SuccessResult -> Transition2.TransitionFactory.drawableFactory.create(target, result)
            result.dataSource == DataSource.MEMORY_CACHE ->
                Transition2.TransitionFactory.drawableFactory.create(target, result)
            else -> CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
        }

        override fun equals(other: Any?) =
            other is Factory &&
                durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize

        /**
         * Uses the same two fields as equals, so equal factories hash alike.
         */
        override fun hashCode() = 31 * durationMillis + preferExactIntrinsicSize.hashCode()
    }
}
