package interpolators

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin

/**
 * A spring: overshoots the end value and settles on it in damped swings (the upcoming campaigns'
 * reminder bell swings with it).
 */
class SpringInterpolator(private val factor: Float = 0.3f) : Interpolator {

    override fun getInterpolation(input: Float): Float =
        (2.0.pow(-10.0 * input) * sin((input - factor / 4) * (2 * PI) / factor) + 1).toFloat()
}
