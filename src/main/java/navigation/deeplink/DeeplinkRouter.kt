package navigation.deeplink

import com.callaria.android.domain.navigation.RouterEvent

/**
 * Contract to route a url to the screen it belongs to.
 */
interface DeeplinkRouter {
    /**
     * Resolves the [RouterEvent] for the given route
     * @param urlRoute route to resolve
     * @return the [RouterEvent] to execute
     */
    fun route(
        urlRoute: UrlRoute,
        onDeeplinkTrackingRequested: ((url: String, extraArgs: Map<String, String>, routerEvent: RouterEvent?) -> Unit)?,
        onWebViewTrackingRequested: ((url: String) -> Unit)?
    ): RouterEvent?
}
