package app.animation.tooling

class VisibilityTransitionSource(private val animation: a1.a_2) :
    AnimationSource<a1.a_2, c1.a_2> {
    /**
     * Current state of the animation.
     */
    private var currentState =
        if (animation.a().h()) c1.a_2.b.b() else c1.a_2.b.a()

    /**
     * Zero when animation.b() is null; otherwise p() nanoseconds rounded up to whole milliseconds.
     */
    override val durationMillis: Long
        get() = animation.b()?.let {
            nanosToMillis(it.p())
        } ?: 0

    fun getAnimation() = animation

    /** Returns the current visibility state of the animation. */
    fun getCurrentState() = currentState

    /** Seeks the visibility transition to the current state at [animationTimeNanos]. */
    fun seekTo(animationTimeNanos: Long) {
        val transition = animation.a()
        // Only c1.a_2.b.a() seeks from false to true; every other state seeks from true to false.
        val (initialState, targetState) = currentState.toVisibilityPair()
        transition.F(initialState, targetState, animationTimeNanos)
    }

    /** Maps the state to the (initial, target) visibility values of the transition. */
    private fun c1.a_2.toVisibilityPair(): Pair<Boolean, Boolean> =
        if (this == c1.a_2.b.a()) false to true else true to false
}
