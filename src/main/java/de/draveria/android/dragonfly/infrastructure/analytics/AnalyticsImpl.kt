/*
 * Sends app analytics through one Segment instance kept in an AnalyticsHolder, which starts out
 * empty and is filled only by init(). init() builds that instance from a write key read under the
 * configured locale, adds two plugins, then applies the current consent and identifies any stored
 * user. A coroutine started on construction keeps switching tracking on or off as consent changes.
 * track() sorts each event into a screen call or a track call, adding the stored user's email as
 * traits. Each call that reaches Segment goes through getAnalytics(), so before a successful
 * init() every operation does nothing.
 */
package de.draveria.android.dragonfly.infrastructure.analytics

import android.content.Context
import analytics.AnalyticsEvent
import analytics.ComponentViewEvent
import analytics.LabeledEvent
import analytics.ProductAddedToCart
import analytics.ProductClicked
import analytics.ProductViewed
import analytics.ScreenEvent
import analytics.TrackedEvent
import analytics.WebViewScreenViewedEvent
import analytics.common.AnalyticsHolder
import analytics.common.AnalyticsNames.eventTypeName
import analytics.common.AnalyticsNames.identificationSourceName
import analytics.common.AnalyticsNames.screenTypeName
import analytics.common.PageContextPlugin
import analytics.common.TempPropertyFilterPlugin
import analytics.properties.AuthUserTraits
import analytics.properties.FeatureInteractedProperties
import analytics.properties.FeatureViewedProperties
import analytics.properties.ProductAddedToCartEventProperties
import analytics.properties.ProductClickedProperties
import analytics.properties.ProductViewedEventProperties
import analytics.properties.ProductWishlistEventProperties
import analytics.properties.ScreenViewedEventProperties
import analytics.properties.UserTraits
import analytics.properties.WebViewScreenViewedEventProperties
import analytics.properties.toCartProperties
import analytics.properties.toComponentClickProperties
import analytics.properties.toComponentViewProperties
import analytics.properties.toProductProperties
import analytics.properties.toScreenViewedProperties
import analytics.properties.toWebViewProperties
import analytics.properties.toWishlistEventProperties
import analytics.properties.toWishlistProperties
import app.analytics.store.AnalyticsTracker
import config.Configuration as Configuration2
import app.core.withLocale
import com.segment.analytics.kotlin.android.Analytics
import com.segment.analytics.kotlin.core.Analytics
import de.draveria.android.dragonfly.domain.analytics.ProductWishlistEvent
import de.draveria.android.dragonfly.domain.analytics.UserIdentificationSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracking.CookieConsent
import tracking.TrackingConsentSource
import user.settings.UserSessionStore
import java.util.Locale

class AnalyticsImpl(
    private val segmentInstanceProvider: AnalyticsHolder,
    private val repositoryPersistence: UserSessionStore,
    private val context: Context,
    private val cookieConsentRepository: TrackingConsentSource,
    private val defaultDispatcher: CoroutineDispatcher,
    private val configuration: Configuration2,
) : AnalyticsTracker {

    init {
        // Enables or disables tracking whenever the cookie consent changes
        CoroutineScope(defaultDispatcher).launch {
            cookieConsentRepository.observeConsent().collect {
                // Consent changes that arrive before init() has created the instance change
                // nothing, because enable and disable find no instance.
                applyConsent(it)
            }
        }
    }

    private fun disable() {
        getAnalytics()?.enabled = false
    }

    private fun enable() {
        getAnalytics()?.enabled = true
    }

    /**
     * Returns null until init() has stored an instance, which is why callers here use safe calls
     * or return early.
     */
    private fun getAnalytics(): Analytics? {
        return segmentInstanceProvider.get()
    }

    /**
     * The write key is read through a context switched to the configured language and country, not
     * the device locale, so the localized string resource decides which key is used.
     */
    private fun getWriteKey(): String? {
        return Locale(
            configuration.localisation.languageCode,
            configuration.localisation.countryCode
        ).let {
            context.withLocale(it).getString(shop.network.api.R.string.segmentAnalyticsWriteKey)
        }
    }

    /**
     * Only the email goes into the traits, and the result is null when no user is stored.
     */
    private fun getUserTraits(): UserTraits? {
        return repositoryPersistence.user?.let {
            UserTraits(
                email = it.email
            )
        }
    }

    /**
     * The user is identified as an auto-login only when Segment has no userId yet, so an identity
     * that is already set is not replaced.
     */
    private fun identifyUser() {
        val analytics = getAnalytics() ?: return
        val user = repositoryPersistence.user ?: return
        if (analytics.userId() == null) {
            val autoLoginTraits = AuthUserTraits(
                email = user.email,
                userIdentificationSource = UserIdentificationSource.AUTO_LOGIN.identificationSourceName()
            )
            analytics.identify(user.id, autoLoginTraits, AuthUserTraits.serializer())
        }
    }

    /**
     * Each known event subtype is paired with its own property builder and matching serializer, so
     * a new subtype needs a branch here or it falls to the bare track call.
     */
    private fun trackEvent(event: TrackedEvent) {
        val eventTypeName = event.eventType.eventTypeName()
        when (event) {
            is ProductAddedToCart -> {
                getAnalytics()?.track(
                    eventTypeName,
                    event.toProductProperties(getUserTraits()),
                    ProductAddedToCartEventProperties.serializer()
                )
            }
            is ProductViewed -> {
                getAnalytics()?.track(
                    eventTypeName,
                    event.toCartProperties(getUserTraits()),
                    ProductViewedEventProperties.serializer()
                )
            }
            is ProductClicked -> {
                getAnalytics()?.track(
                    eventTypeName,
                    event.toWishlistProperties(getUserTraits()),
                    ProductClickedProperties.serializer()
                )
            }
            is ProductWishlistEvent -> {
                getAnalytics()?.track(
                    eventTypeName,
                    event.toWishlistEventProperties(getUserTraits()),
                    ProductWishlistEventProperties.serializer()
                )
            }
            is ComponentViewEvent -> {
                getAnalytics()?.track(
                    eventTypeName,
                    event.toComponentViewProperties(getUserTraits()),
                    FeatureViewedProperties.serializer()
                )
            }
            is LabeledEvent -> {
                getAnalytics()?.track(
                    eventTypeName,
                    event.toComponentClickProperties(getUserTraits()),
                    FeatureInteractedProperties.serializer()
                )
            }
            else -> {
                // Unmatched event types are sent by name only, without properties or user traits.
                getAnalytics()?.track(eventTypeName)
            }
        }
    }

    private fun trackScreenEvent(event: ScreenEvent) {
        val analytics = getAnalytics() ?: return
        val screenTypeName = event.screenType.screenTypeName()
        analytics.screen(
            screenTypeName,
            event.toScreenViewedProperties(getUserTraits()),
            ScreenViewedEventProperties.serializer(),
            ""
        )
    }

    private fun trackPageEvent(event: WebViewScreenViewedEvent) {
        val analytics = getAnalytics() ?: return
        val screenTypeName = event.screenType.screenTypeName()
        analytics.screen(
            screenTypeName,
            event.toWebViewProperties(getUserTraits()),
            WebViewScreenViewedEventProperties.serializer(),
            ""
        )
    }

    /**
     * A null consent counts as declined, so tracking stays off until consent is explicitly
     * accepted.
     */
    private fun applyConsent(cookieConsent: CookieConsent?) {
        when (cookieConsent) {
            is CookieConsent.Accepted -> enable()
            is CookieConsent.Declined -> disable()
            null -> disable()
        }
    }

    // Creates the Segment instance only once
    @Synchronized
    override fun init() {
        // Because the method is synchronized, two concurrent callers cannot both pass this check
        // and each build an instance.
        if (segmentInstanceProvider.get() != null) {
            return
        }

        // Without a key the holder stays empty, every other method keeps doing nothing, and a
        // later init() tries again.
        val chosenWriteKey = getWriteKey() ?: return

        val analytics = Analytics(chosenWriteKey, context.applicationContext) {
            // Segment's automatic app lifecycle events are turned off, so only events passed to
            // track() are sent.
            trackApplicationLifecycleEvents = false
        }
        analytics.add(PageContextPlugin(analytics))
        analytics.add(TempPropertyFilterPlugin(analytics))
        // The instance must be stored before the two calls below, since both reach it through the
        // holder and would otherwise return early.
        segmentInstanceProvider.setInstance(analytics)
        // The current consent value is read directly because any consent emitted earlier found no
        // instance to apply to.
        applyConsent(cookieConsentRepository.observeConsent().value)
        identifyUser()
    }

    override fun flush() {
        // Despite the name, this calls reset, which clears the identity Segment keeps for the
        // user; it does not deliver queued events.
        getAnalytics()?.reset()
    }

    override fun getUserId(): String? {
        // Returns Segment's anonymous id, not the identified user id, and returns null before
        // init().
        return getAnalytics()?.anonymousId()
    }

    override fun track(event: AnalyticsEvent) {
        // ScreenEvent is checked first, and an event that matches none of the three types is
        // dropped silently.
        if (event is ScreenEvent) {
            trackScreenEvent(event)
        } else if (event is WebViewScreenViewedEvent) {
            trackPageEvent(event)
        } else if (event is TrackedEvent) {
            trackEvent(event)
        }
    }

    /**
     * Unlike identifyUser, this identifies the user on every call with the given source, even when
     * a userId is already set.
     */
    override fun identify(source: UserIdentificationSource) {
        val analytics = getAnalytics() ?: return
        val user = repositoryPersistence.user ?: return
        val traits = AuthUserTraits(
            email = user.email,
            userIdentificationSource = source.identificationSourceName()
        )
        analytics.identify(user.id, traits, AuthUserTraits.serializer())
    }
}
