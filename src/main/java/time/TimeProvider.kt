package time

/**
 * The clock, taken as a dependency so it can be read in one place.
 */
interface TimeProvider {
    fun now(): Long
}
