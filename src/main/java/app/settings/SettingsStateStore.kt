/*
 * Keeps cookie consent in a state flow backed by a persisted store, and ignores stored consent
 * whose version differs from the configured banner version. Granting or declining writes the new
 * value to the store first, then publishes it on the same flow that observeConsent returns.
 */
package app.settings

import config.Configuration as Configuration2
import kotlinx.coroutines.flow.MutableStateFlow
import tracking.CookieConsent
import tracking.TrackingConsentSource
import user.settings.UserSessionStore

class SettingsStateStore(
    private val repositoryPersistence: UserSessionStore,
    private val configuration: Configuration2
) : TrackingConsentSource {

    private val stateFlow: MutableStateFlow<CookieConsent?>

    init {
        val repositoryValue = repositoryPersistence.credentials
        // For example, a stored lastInteractionVersion of 2 with a banner version of 3 starts the
        // flow at null, and a missing stored value also starts it at null.
        val isConsentUpToDate = repositoryValue?.lastInteractionVersion == configuration.cookieBannerVersion
        stateFlow = MutableStateFlow(if (isConsentUpToDate) repositoryValue else null)
    }

    override fun observeConsent(): MutableStateFlow<CookieConsent?> {
        return stateFlow
    }

    override fun grantConsent() {
        val newValue = CookieConsent.Accepted(configuration.cookieBannerVersion)
        repositoryPersistence.credentials = newValue
        observeConsent().value = newValue
    }

    override fun revokeConsent() {
        val newValue = CookieConsent.Declined(configuration.cookieBannerVersion)
        repositoryPersistence.credentials = newValue
        observeConsent().value = newValue
    }

}
