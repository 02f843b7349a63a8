/*
 * Sends app analytics events to Segment through an Analytics instance held by SegmentProvider.
 * startSession builds that instance once a locale-specific key is available, then identifies a
 * logged-in user through pauseSession. track sets the page context for each event, adds url and
 * referrer for link events, and sends a screen or track call. Every sending path does nothing
 * while the provider holds no instance.
 */
package app.analytics.segment

import android.content.Context
import app.core.mvi.hasNonEmptyString
import app.preferences3.AppSettings
import app.preferences3.SharedUserPersistence
import app.ui.util.StringResources
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import de.draveria.shared.toMD5 as md5Hash
import de.draveria.shared.withLocale
import locale.LocaleManager
import provider.SegmentProvider
import analytics.club.AnalyticsEvent
import analytics.club.AnalyticsTracker
import analytics.club.ClubEvent
import analytics.club.OneEvent
import analytics.club.PageUrl
import analytics.club.ScreenEvent2
import analytics.club.ShopAnalyticsEvent
import analytics.club.TypedEvent

class SegmentTracker(
    private val segmentProvider: SegmentProvider,
    private val context: Context,
    private val sharedUserPersistence: SharedUserPersistence,
    private val settingsPersistence: AppSettings,
    private val localeManager: LocaleManager,
) : AnalyticsTracker {

    /**
     * The page entry of the shared context is replaced with a new map on every call, so values
     * from the previous event do not carry over; name is left out when the mapper gives no screen
     * name.
     */
    private fun applyPageContext(
        analytics: Analytics,
        event: AnalyticsEvent,
    ): Analytics {
        val currentName = SegmentEventMapper.screenName(event)
        val pageMap = Properties().apply {
            put("platform", "APP")
            put("site", SegmentEventMapper.platformName(event))
            if (currentName != null) {
                put("name", currentName)
            }
        }
        analytics.analyticsContext.put("page", pageMap)
        return analytics
    }

    private fun applyPageProperties(event: AnalyticsEvent) {
        val segmentAnalytics = currentAnalytics() ?: return
        val isPageUrlTypeEvent =
            event is PageUrl || event is ClubEvent.DeeplinkOpened || event is ShopAnalyticsEvent.DeeplinkOpened

        // track runs applyPageContext first, so page is normally already a Properties map; this
        // only creates one when it is missing or of another type, which keeps the casts below from
        // failing for link events.
        if (isPageUrlTypeEvent && segmentAnalytics.analyticsContext["page"] !is Properties) {
            segmentAnalytics.analyticsContext["page"] = Properties()
        }

        if (event is PageUrl) {
            (segmentAnalytics.analyticsContext["page"] as Properties).put("url", event.pageUrl)
        }

        if (event is ClubEvent.DeeplinkOpened) {
            (segmentAnalytics.analyticsContext["page"] as Properties).put("url", event.url)
            event.referrer?.let {
                (segmentAnalytics.analyticsContext["page"] as Properties).put(
                    "referrer", it
                )
            }
        }

        if (event is ShopAnalyticsEvent.DeeplinkOpened) {
            (segmentAnalytics.analyticsContext["page"] as Properties).put("url", event.url)
            event.referrer?.let {
                (segmentAnalytics.analyticsContext["page"] as Properties).put(
                    "referrer",
                    it
                )
            }
        }
    }

    /**
     * Returns null when no locale is set, which makes startSession stop without building an
     * instance; otherwise the resource is read in a context switched to that locale.
     */
    private fun getLocalizedString(): String? {
        val locale = localeManager.getLocale() ?: return null
        return context.withLocale(locale).getString(StringResources.SEGMENT_KEY)
    }

    private fun currentAnalytics(): Analytics? = segmentProvider.get()

    // Identifies a logged-in user whose traits carry no login hash yet
    private fun identifyIfLoggedIn() {
        val user = sharedUserPersistence.getUser()

        // Only users with a token are considered; if the stored traits lack login_hash, or there
        // is no instance so the lookup yields null, pauseSession is called to identify them.
        user.userToken?.let {

            currentAnalytics()?.analyticsContext?.traits()?.get("login_hash")
                .let { loginHash ->
                    if (loginHash == null) pauseSession()
                }
        }
    }

    private fun trackEvent(event: TypedEvent) {
        when (event) {
            is ShopAnalyticsEvent.OrderCompleted -> trackOrderSuccess(event)
            is OneEvent.OrderCompleted -> trackCheckoutSuccess(event)
            else -> currentAnalytics()?.track(
                SegmentEventMapper.eventName(event.eventType),
                SegmentEventMapper.eventProperties(event)
            )
        }
    }

    private fun trackCheckoutSuccess(event: OneEvent.OrderCompleted) {
        // Sent only when the data layer event is exactly checkoutSuccess; for example a value of
        // purchase, or a missing key, sends nothing.
        if ((event.dataLayerMap["event"] as? String).hasNonEmptyString()
            && event.dataLayerMap["event"] == "checkoutSuccess"
        ) {
            currentAnalytics()?.track(
                SegmentEventMapper.eventName(event.eventType),
                SegmentEventMapper.eventProperties(event)
            )
        }
    }

    private fun trackOrderSuccess(event: ShopAnalyticsEvent.OrderCompleted) {
        if ((event.dataLayerMap["event"] as? String).hasNonEmptyString()
            && event.dataLayerMap["event"] == "checkoutSuccess"
        ) {
            currentAnalytics()?.track(
                SegmentEventMapper.eventName(event.eventType),
                SegmentEventMapper.eventProperties(event)
            )
        }
    }

    private fun trackScreen(event: ScreenEvent2) {
        currentAnalytics()?.screen(
            SegmentEventMapper.screenTypeName(event.screenType),
            SegmentEventMapper.eventProperties(event)
        )
    }

    /**
     * Synchronized so two concurrent calls cannot both see an empty provider and build two
     * instances; a later call returns at the first check.
     */
    @Synchronized
    override fun startSession() {
        if (segmentProvider.get() != null) return
        val segmentString = getLocalizedString() ?: return

        val analytics = Analytics.Builder(context, segmentString)
            .logLevel(Analytics.LogLevel.NONE)
            .build()
        segmentProvider.setAnalytics(analytics)
        identifyIfLoggedIn()
    }

    override fun endSession() {
        currentAnalytics()?.reset()
    }

    /**
     * Page context and page properties are applied before sending; events that are neither screen
     * nor typed events update the context but send nothing.
     */
    override fun track(event: AnalyticsEvent) {
        currentAnalytics()?.let { applyPageContext(it, event) }
        applyPageProperties(event)
        when (event) {
            is ScreenEvent2 -> trackScreen(event)
            is TypedEvent -> trackEvent(event)
        }
    }

    override fun pauseSession() {
        val segmentAnalytics = currentAnalytics() ?: return

        val user = sharedUserPersistence.getUser()
        val userEmail = user.email
        val loginHash = user.loginHash

        val languageCode = settingsPersistence.selectedLanguageCode

        // Identify needs an email, a login hash and a language code; if any is null or empty the
        // user stays anonymous.
        if (userEmail.isNullOrEmpty() || loginHash.isNullOrEmpty() || languageCode.isNullOrEmpty()) return

        // The user id hashes the language and login hash joined by an underscore, so language de
        // with hash abc hashes de_abc, and the same login gets a different id per language.
        val userId = "${languageCode}_$loginHash".md5Hash()
        val currentTraits = segmentAnalytics.analyticsContext.traits()

        // Skips identify when the traits already hold the same email and login hash, so repeated
        // calls do not resend it.
        if (currentTraits.get("email") == userEmail && currentTraits.get("login_hash") == loginHash) return
        val traits = Traits().apply {
            put("email", userEmail)
            put("login_hash", loginHash)
        }
        segmentAnalytics.identify(userId, traits, null)
    }

    override fun resumeSession() {
        // optOut(false) lets Segment send events again, while flush below sets optOut(true), which
        // stops sending.
        currentAnalytics()?.optOut(false)
    }

    override fun flush() {
        currentAnalytics()?.optOut(true)
    }

    override fun reset() {
        // startSession builds a new instance only once provider.get() returns null.
        segmentProvider.reset()
    }
}
