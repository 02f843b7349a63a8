/*
 * Holds what a web view screen starts from: an optional title, the first URL, a screen type for
 * tracking and a navigation destination, serializable as one object.
 */
package de.draveria.android.dragonfly.domain.webview

import de.draveria.android.dragonfly.domain.analytics.ScreenType
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import java.io.Serializable

data class DefaultWebViewFragmentData(
    val title: Int?,
    val initialUrl: String,
    val trackingScreenType: ScreenType,
    val navigationDestination: NavigationDestination
) : Serializable {

    companion object {

        /**
         * EMPTY uses title 0 rather than null, an empty URL and the unknown screen type and
         * destination.
         */
        val EMPTY = DefaultWebViewFragmentData(
            title = 0,
            initialUrl = "",
            trackingScreenType = ScreenType.WEB_UNKNOWN,
            navigationDestination = NavigationDestination.Unknown
        )
    }
}
