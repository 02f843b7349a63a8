package image.transition

import coil.drawable.CrossfadeDrawable as b_2
import coil.request.ErrorResult as e_2
import coil.request.ImageResult as i_2
import coil.request.SuccessResult as p_2
import coil.transition.TransitionTarget as d_2
import coil.decode.DataSource

/**
 * Hands the target a b_2 built from the result and durationMillis. The Factory builds one only for
 * p_2 results that did not come from the memory cache.
 */
public class CrossfadeTransition(
    private val target: d_2,
    private val result: i_2,
    public val durationMillis: Int,
    public val preferExactIntrinsicSize: Boolean,
) : Transition2 {

    init {
        // Checked here as well as in Factory, because the public constructor can be called without
        // the Factory.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // The fifth argument is false only for a p_2 result whose d() returns true.
        val transitionRequest = b_2(
            target.drawable,
            result.drawable,
            result.request.scale,
            durationMillis,
            result !is p_2 || !result.isPlaceholderCached,
            preferExactIntrinsicSize
        )
        // Only p_2 and e_2 results reach the target; any other i_2 leaves it unchanged.
        when (result) {
            is p_2 -> target.onSuccess(transitionRequest)
            is e_2 -> target.onError(transitionRequest)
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
        override fun create(target: d_2, result: i_2) = when {
            result !is p_2 -> Transition2.TransitionFactory.drawableFactory.create(target, result)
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
