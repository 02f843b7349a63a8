/*
 * Supplies the current wall-clock time as epoch milliseconds for TimeProvider users.
 */
package clock

import time.TimeProvider

class SystemClock2 : TimeProvider {
    override fun now() = System.currentTimeMillis()
}
