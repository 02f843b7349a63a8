package analytics.club

/**
 * Implementations control the session lifecycle separately from tracking individual events.
 */
interface AnalyticsTracker {
    fun startSession()

    fun endSession()

    /**
     * Tracks an event with the respecting analytics provider
     *
     * @param event The event object
     */
    fun track(event: AnalyticsEvent)

    fun pauseSession()

    fun resumeSession()

    fun flush()

    fun reset()
}
