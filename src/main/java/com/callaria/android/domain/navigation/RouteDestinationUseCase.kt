/*
 * Synchronously turns a URL into a RouterEvent. It combines the params with the current
 * blacklisted URLs in a UrlRoute and passes that to DeeplinkRouter. A null event becomes NoRoute;
 * any other event becomes Success.
 */
package com.callaria.android.domain.navigation

import de.draveria.shared.domain.base.usecase.UseCaseTypes
import navigation.deeplink.DeeplinkRouter
import navigation.deeplink.UrlRoute
import app.redirect.GetBlacklistedUrlsUseCase

/**
 * UseCase to parse an url that need to be routed
 */
internal class RouteDestinationUseCase(
    private val routeDestinationParser: DeeplinkRouter,
    private val getBlacklistedUrlsUseCase: GetBlacklistedUrlsUseCase
) : UseCaseTypes<RouteDestinationUseCase.Params, RouteDestinationUseCase.Result>() {

    sealed class Result {
        object NoRoute : Result()
        data class Success(
            val routerEvent: RouterEvent
        ) : Result()
    }

    /**
     * With the defaults, a bare URL is routed as INTERNAL, with no tracking callbacks, no extra
     * args and without popping the current screen.
     */
    data class Params(
        val url: String,
        val deeplinkType: DeeplinkType = DeeplinkType.INTERNAL,
        val onDeeplinkTrackingRequested: ((String, Map<String, String>, RouterEvent?) -> Unit)? = null,
        val onWebViewTrackingRequested: ((String) -> Unit)? = null,
        val extraArgs: Map<String, Any> = emptyMap(),
        val popCurrentScreen: Boolean = false
    )

    fun execute(params: Params): Result {
        /**
         * The blacklist is fetched again on every call, so changes to it apply from the next
         * routed URL.
         */
        val blacklistedUrls = getBlacklistedUrlsUseCase.getBlacklistedUrls(Unit)

        /**
         * The tracking callbacks go to the router separately from UrlRoute, next to it.
         */
        val routerEvent = routeDestinationParser.route(
            urlRoute = UrlRoute(
                url = params.url,
                deeplinkType = params.deeplinkType,
                blackListedUrls = blacklistedUrls,
                extraArgs = params.extraArgs,
                popCurrentScreen = params.popCurrentScreen
            ),
            onDeeplinkTrackingRequested = params.onDeeplinkTrackingRequested,
            onWebViewTrackingRequested = params.onWebViewTrackingRequested
        )

        return when {
            // A null from the router is the only way to get NoRoute.
            routerEvent == null -> Result.NoRoute
            else -> Result.Success(routerEvent)
        }
    }
}
