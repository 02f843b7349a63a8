/*
 * Supplies TimeProvider with the device wall-clock time in epoch milliseconds.
 */
package de.draveria.android.data.time

class SystemTimeProvider : TimeProvider {
    override fun getTimeMillis(): Long = System.currentTimeMillis()
}
