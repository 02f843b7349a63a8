/*
 * Declares one method that returns the current time as a Long in milliseconds.
 */
package de.draveria.android.data.time

interface TimeProvider {
    fun getTimeMillis(): Long
}
