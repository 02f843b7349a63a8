/*
 * Wraps an animation as an AnimationSource whose duration is its nanosecond duration rounded up to
 * milliseconds.
 */
package app.animation.tooling

class AnimatedValueSource<T>(private val animation: a1.d_2<T>) :
    AnimationSource<a1.d_2<T>, c1.b_2<T>> {
    private var targetState = c1.b_2(
        animation.a().h(),
        animation.a().o()
    )
    override val durationMillis: Long
        get() = nanosToMillis(animation.a().p())

    fun getAnimation() = animation
}
