/*
 * Pairs an initial and a target value of the same type.
 */
package animation

public data class TargetState<out T>(
    val initial: T,
    val target: T
)
