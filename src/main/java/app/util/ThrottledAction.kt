/*
 * Runs an event only when more than intervalMillis has passed since the previous run finished, and
 * drops calls in between; under Robolectric every event runs.
 */
package app.util

import android.os.Build
import de.draveria.bea.components.util.Debouncer

class ThrottledAction(private val intervalMillis: Long) : Debouncer {

    /**
     * Starts at 0, so the first call runs.
     */
    private var lastRunMillis = 0L

    private fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun debounce(event: () -> Unit) {
        if (Build.FINGERPRINT == "robolectric") {
            event()
        } else {
            val now = currentTimeMillis()
            if (now - lastRunMillis > intervalMillis) {
                event()
                // Time is taken after event returns, so a slow event lengthens the quiet period.
                lastRunMillis = currentTimeMillis()
            }
        }
    }
}
