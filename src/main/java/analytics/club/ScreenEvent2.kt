/*
 * Sealed base for screen events, holding a screen provider that subclasses may override.
 */
package analytics.club

sealed class ScreenEvent2(open val screenType: ClubScreenProvider) :
    AnalyticsEvent
