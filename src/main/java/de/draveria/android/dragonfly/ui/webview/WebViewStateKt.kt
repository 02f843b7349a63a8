/*
 * Builds a WebViewState from configuration, consent and caller flags. The public
 * createWebViewState only renames its arguments and delegates to the private builder, which
 * rewrites the initial URL and copies the backend credentials.
 */
package de.draveria.android.dragonfly.ui.webview

import config.Configuration as Configuration2
import app.urls.buildUrl
import app.userdata.AnalyticsIdProvider
import tracking.CookieConsent
import tracking.isTrackingAllowed

fun WebViewState.Companion.createWebViewState(
    navigationPolicy: NavigationPolicy,
    configuration: Configuration2,
    cookieConsent: CookieConsent?,
    initialUrl: String,
    reloadOnResume: Boolean,
    reloadPage: Boolean,
    allowThirdPartyCookies: Boolean,
    getAnonymousId: AnalyticsIdProvider,
) =
    buildWebViewState(
        navigationPolicy = navigationPolicy,
        configuration = configuration,
        consent = cookieConsent,
        initialUrl = initialUrl,
        reloadOnResume = reloadOnResume,
        triggerReload = reloadPage,
        allowThirdPartyCookies = allowThirdPartyCookies,
        anonymousIdUseCase = getAnonymousId,
    )

private fun WebViewState.Companion.buildWebViewState(
    navigationPolicy: NavigationPolicy,
    configuration: Configuration2,
    consent: CookieConsent?,
    initialUrl: String,
    reloadOnResume: Boolean,
    triggerReload: Boolean,
    allowThirdPartyCookies: Boolean,
    anonymousIdUseCase: AnalyticsIdProvider,
): WebViewState {
    // The caller's URL goes through buildUrl with the country code, the tablet flag, the tracking
    // permission derived from the possibly null consent, and a freshly requested anonymous ID. The
    // result shadows the parameter.
    val initialUrl =
        initialUrl.buildUrl(
            countryCode = configuration.localisation.countryCode,
            isTablet = configuration.device.isTablet,
            enableTracking = consent.isTrackingAllowed(),
            anonymousId = anonymousIdUseCase(),
        )

    // hasError always starts false and reloadPage takes the triggerReload flag. Credentials may be
    // null, in which case WebViewNavigationClient leaves HTTP auth requests to the default
    // handling.
    return WebViewState(
        hasError = false,
        initialUrl = initialUrl,
        reloadOnResume = reloadOnResume,
        navigationPolicy = navigationPolicy,
        authenticationCredentials = configuration.backendEnvironment.authenticationCredentials,
        reloadPage = triggerReload,
        allowThirdPartyCookies = allowThirdPartyCookies,
    )
}
