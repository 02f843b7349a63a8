package navigation.deeplink

import com.callaria.android.domain.navigation.DeeplinkType

/**
 * UrlRoute data class, contains the url to route
 *
 * @property url the url to navigate
 * @property deeplinkType [DeeplinkType]
 * @property blackListedUrls urls that are blacklisted
 * @property extraArgs map to extra parameter
 * @property popCurrentScreen whether the current screen should be popped
 */
data class UrlRoute(
    val url: String,
    val deeplinkType: DeeplinkType,
    val blackListedUrls: List<String>,
    val extraArgs: Map<String, Any>,
    val popCurrentScreen: Boolean
)
