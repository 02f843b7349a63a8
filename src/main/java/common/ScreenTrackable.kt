package common

/**
 * A screen (fragment) that ScreenViewTracker handles on attach while it is enabled.
 */
interface ScreenTrackable {
    fun isTrackingEnabled(): Boolean
}
