/*
 * Decides, per URI, whether a WebView navigation proceeds, is suppressed or becomes in-app
 * navigation. WebViewNavigationClient consults it once the first page has loaded, and on each
 * visited-history update.
 */
package de.draveria.android.dragonfly.ui.webview

import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import java.net.MalformedURLException
import java.net.URI

interface NavigationPolicy {
    @Throws(MalformedURLException::class)
    fun resolve(uri: URI): NavigationDecision
    sealed interface NavigationDecision {
        data object Allow : NavigationDecision
        /**
         * Carries the destination that WebViewNavigationClient passes to its listener's
         * navigateInApp instead of loading the URL.
         */
        data class Deeplink(val navigationDestination: NavigationDestination): NavigationDecision
        data object Block : NavigationDecision
    }

    companion object {
        val blockAllPolicy = object : NavigationPolicy {
            override fun resolve(uri: URI): NavigationDecision {
                return NavigationDecision.Block
            }
        }
        val allowAllPolicy = object : NavigationPolicy {
            override fun resolve(uri: URI): NavigationDecision {
                return NavigationDecision.Allow
            }
        }
    }
}
