/*
 * Activity helpers: a liveness check that combines the finishing and destroyed states, and the
 * screen's physical diagonal in inches rounded to one decimal.
 */
package app.extensions

import android.app.Activity
import android.util.DisplayMetrics
import kotlin.math.round

val Activity.isAlive: Boolean
    get() = !this.isFinishing && !this.isDestroyed

fun Activity.screenDiagonal(): String {
    val displayMetrics = DisplayMetrics().apply {
        windowManager.defaultDisplay.getMetrics(this)
    }
    // Calculate diagonal in inches
    return round(
        Math.sqrt(
            Math.pow(
                (displayMetrics.widthPixels / displayMetrics.xdpi).toDouble(),
                2.0
            ) + Math.pow((displayMetrics.heightPixels / displayMetrics.ydpi).toDouble(), 2.0)
        ) * 10
    ).div(10).toString()
}
