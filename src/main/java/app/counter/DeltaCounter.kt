/*
 * Mutable integer counter whose add accumulates signed deltas into count.
 */
package app.counter

data class DeltaCounter(var count: Int = 0) {

    fun add(that: Int) {
        this.count += that
    }
}
