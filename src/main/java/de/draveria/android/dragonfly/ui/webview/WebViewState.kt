package de.draveria.android.dragonfly.ui.webview

import config.Configuration as Configuration2
import app.ui2.ViewState

data class WebViewState(
    /**
     * has an error occurred
     */
    val hasError: Boolean,
    /**
     * the url to load when the frame loads the first time
     */
    val initialUrl: String,
    /**
     * should the page be reloaded on app resume
     */
    val reloadOnResume: Boolean,
    /**
     * incoming urls are checked against this policy
     */
    val navigationPolicy: NavigationPolicy,
    /**
     * credentials used to answer http auth requests, if available
     */
    val authenticationCredentials: Configuration2.BackendEnvironment.AuthenticationCredentials?,
    /**
     * should the page be reloaded
     */
    val reloadPage: Boolean = false,
    /**
     * are third-party cookies allowed
     */
    val allowThirdPartyCookies: Boolean = false,
) : ViewState {
    companion object {
        const val STATE_VERSION = 8
        /**
         * Fallback state that allows all navigation, reloads on resume, has no credentials, and
         * keeps reloadPage and third-party cookies at false.
         */
        val DEFAULT_STATE = WebViewState(
            hasError = false,
            initialUrl = "https://shop.example",
            reloadOnResume = true,
            navigationPolicy = NavigationPolicy.allowAllPolicy,
            authenticationCredentials = null,
        )
    }
}
