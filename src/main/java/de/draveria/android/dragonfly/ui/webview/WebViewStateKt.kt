package de.draveria.android.dragonfly.ui.webview

import config.Configuration as Configuration2
import app.urls.AppUrlBuilder
import app.userdata.AnalyticsIdProvider
import tracking.CookieConsent
import tracking.isTrackingAllowed

/**
 * Public entry point; all values are passed unchanged to buildWebViewState.
 */
fun WebViewState.Companion.createWebViewState(
    navigationPolicy: NavigationPolicy,
    configuration: Configuration2,
    consent: CookieConsent,
    initialUrl: String,
    reloadOnResume: Boolean,
    triggerReload: Boolean,
    allowThirdPartyCookies: Boolean,
    anonymousIdUseCase: AnalyticsIdProvider,
) =
    buildWebViewState(
        navigationPolicy = navigationPolicy,
        configuration = configuration,
        consent = consent,
        initialUrl = initialUrl,
        reloadOnResume = reloadOnResume,
        triggerReload = triggerReload,
        allowThirdPartyCookies = allowThirdPartyCookies,
        anonymousIdUseCase = anonymousIdUseCase,
    )

private fun WebViewState.Companion.buildWebViewState(
    navigationPolicy: NavigationPolicy,
    configuration: Configuration2,
    consent: CookieConsent,
    initialUrl: String,
    reloadOnResume: Boolean,
    triggerReload: Boolean,
    allowThirdPartyCookies: Boolean,
    anonymousIdUseCase: AnalyticsIdProvider,
): WebViewState {
    // This shadows the parameter. The stored initialUrl is the built one, carrying language,
    // country, tracking consent and the analytics tracking id, not the raw url passed in.
    val initialUrl =
        AppUrlBuilder.buildUrl(
            url = initialUrl,
            language = configuration.localisation.language,
            country = configuration.device.country,
            consent = consent.isTrackingAllowed,
            anonymousId = anonymousIdUseCase.trackingId,
        )

    // A fresh state never starts with an error. Auth credentials come from the backend environment
    // and may be null.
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
