/*
 * Wraps a function that produces a base dimension from the resolver, and applies the optional
 * minimum and maximum settings to that base when resolve is called.
 */
package compose.constraint

import androidx.constraintlayout.compose.Dimension
import unit.Dp

class DimensionSpec(
    private val baseDimension: (IntentResolver) -> androidx.constraintlayout.core.state.b_2
) : Dimension.a_2, Dimension {

    var minimum: Dp? = null
        private set
    var minimumToken: Any? = null
        private set
    var maximum: Dp? = null
        private set
    var maximumToken: Any? = null
        private set

    /**
     * Each bound prefers its token over its Dp, a Dp is converted through state.convertDimension
     * first, and an unset bound leaves the base untouched.
     */
    fun resolve(state: IntentResolver): androidx.constraintlayout.core.state.b_2 {
        val base = baseDimension(state)
        when {
            minimumToken != null -> base.l(minimumToken!!)
            minimum != null -> base.k(state.convertDimension(minimum!!))
        }
        when {
            maximumToken != null -> base.j(maximumToken!!)
            maximum != null -> base.i(state.convertDimension(maximum!!))
        }
        return base
    }
}
