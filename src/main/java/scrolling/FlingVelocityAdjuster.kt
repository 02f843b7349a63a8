/*
 * Velocity hooks for flings. Unless overridden, the initial adjustment returns NaN.
 */
package scrolling

interface FlingVelocityAdjuster {
    fun adjustInitialVelocity(initialVelocity: Float): Float = Float.NaN

    fun decayVelocity(currentVelocity: Float): Float

}
