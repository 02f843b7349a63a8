package time

/**
 * The system clock in milliseconds.
 */
class TimeProviderImpl : TimeProvider {
    override fun now(): Long = System.currentTimeMillis()
}
