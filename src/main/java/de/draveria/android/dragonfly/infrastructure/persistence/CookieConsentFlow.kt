/*
 * Adapts a preferences flow into a flow of nullable CookieConsent values; each collect call
 * subscribes to the source once and decodes every snapshot via CookieConsentCollector.
 */
package de.draveria.android.dragonfly.infrastructure.persistence

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tracking.CookieConsent

class CookieConsentFlow(
    private val source: Flow<Preferences>
) : Flow<CookieConsent?> {

    override suspend fun collect(collector: FlowCollector<CookieConsent?>) {
        source.collect(
            CookieConsentCollector(collector)
        )
    }
}
