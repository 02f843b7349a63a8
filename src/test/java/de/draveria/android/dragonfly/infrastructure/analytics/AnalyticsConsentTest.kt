package de.draveria.android.dragonfly.infrastructure.analytics

import analytics.common.AnalyticsHolder
import app.settings.SettingsStateStore
import backend.appSettingsOf
import config.CountryConfigProvider
import de.draveria.android.dragonfly.infrastructure.di.DragonflyInfrastructureHiltModule
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Dragonfly's Segment tracking follows the cookie consent: off until it is accepted, off again once declined. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsConsentTest {

    @Test
    fun `tracking is off until the cookies are accepted and off again once declined`() {
        val context = RuntimeEnvironment.getApplication()
        val module = DragonflyInfrastructureHiltModule
        val configuration = CountryConfigProvider(appSettingsOf(context)).config
        val session = module.provideUserSessionStore(module.providePreferencesDataStore(context))
        val consent = SettingsStateStore(session, configuration)
        val holder: AnalyticsHolder = module.provideAnalyticsHolder(context)
        val tracker = module.provideAnalyticsTracker(
            holder, session, context, consent, Dispatchers.Unconfined, configuration,
        )

        tracker.init()
        val enabled = { holder.get()!!.enabled }
        assertEquals(false, enabled())

        consent.grantConsent()
        assertEquals(true, enabled())

        consent.revokeConsent()
        assertEquals(false, enabled())
    }
}
