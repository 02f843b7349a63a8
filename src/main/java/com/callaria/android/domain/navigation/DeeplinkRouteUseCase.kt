/*
 * Turns a URL into a routing result but does not navigate. URLs that ShopUrlChecker flags by host
 * or by path are first resolved through ResolveDeeplinkUseCase, and the resolved URL is then
 * routed. Any other URL is routed as it is. Routing goes through RouteDestinationUseCase, whose
 * NoRoute result becomes Ignored here.
 */
package com.callaria.android.domain.navigation

import de.draveria.shared.domain.base.usecase.SingleUseCase
import io.reactivex.rxjava3.core.Single
import app.core.mvi.TransformerFactory
import app.shop.ShopUrlChecker
import app.redirect.ResolveDeeplinkUseCase

/**
 * UseCase to process an url that need to be routed
 * It does not navigate, it just returns a RouterEvent.Destination we should then use in order to navigate
 */
internal class DeeplinkRouteUseCase(
    schedulersProvider: TransformerFactory,
    private val getRedirectUrlUseCase: ResolveDeeplinkUseCase,
    private val getRouteDestinationUseCase: RouteDestinationUseCase,
    private val shopUrlChecker: ShopUrlChecker
) : SingleUseCase<DeeplinkRouteUseCase.Params, DeeplinkRouteUseCase.Result>(
    schedulersProvider
) {

    /**
     * Ignored means the router found no destination; Success carries the event the caller should
     * navigate with.
     */
    sealed class Result {
        object Ignored : Result()
        data class Success(
            val routerEvent: RouterEvent
        ) : Result()
    }

    /**
     * Carries the same fields as RouteDestinationUseCase.Params but has no defaults, so callers
     * must supply every value.
     */
    data class Params(
        val url: String,
        val deeplinkType: DeeplinkType,
        val onDeeplinkTrackingRequested: ((String, Map<String, String>, RouterEvent?) -> Unit)?,
        val onWebViewTrackingRequested: ((String) -> Unit)?,
        val extraArgs: Map<String, Any>,
        val popCurrentScreen: Boolean
    )

    private fun isShopUrl(url: String): Boolean {
        /**
         * A match on either the host or the path is enough to send the URL through redirect
         * resolution.
         */
        return shopUrlChecker.isShopHost(url) || shopUrlChecker.isShopPath(url)
    }

    override fun createUseCaseSingle(param: Params): Single<Result> {
        return if (isShopUrl(param.url)) {
            getRedirectUrlUseCase.execute(param.url)
                .flatMap { redirectedUrl ->
                    computeRouteSingle(param, redirectedUrl)
                }
                // on error, we fallback to open web version
                .onErrorReturn {
                    // The fallback uses the original param.url, not the redirected one. It also
                    // catches errors thrown while routing the redirected URL, because those errors
                    // come from inside the flatMap.
                    Result.Success(
                        RouterEvent.Destination.OpenUrl.OpenMobileWebsite(
                            param.url
                        )
                    )
                }
        } else {
            // Non-shop URLs skip redirect resolution, and no error handler is attached here, so
            // routing errors reach the subscriber.
            computeRouteSingle(param, param.url)
        }
    }

    private fun computeRouteSingle(param: Params, url: String): Single<Result> {
        // fromCallable defers routing until subscription and turns any exception from computeRoute
        // into an onError signal.
        return Single.fromCallable {
            computeRoute(url, param)
        }
    }

    private fun computeRoute(
        url: String,
        param: Params
    ): Result {
        val result = getRouteDestinationUseCase.execute(
            params = RouteDestinationUseCase.Params(
                url = url,
                deeplinkType = param.deeplinkType,
                onDeeplinkTrackingRequested = param.onDeeplinkTrackingRequested,
                onWebViewTrackingRequested = param.onWebViewTrackingRequested,
                extraArgs = param.extraArgs,
                popCurrentScreen = param.popCurrentScreen
            )
        )
        return when (result) {
            is RouteDestinationUseCase.Result.Success -> Result.Success(result.routerEvent)
            // The when is exhaustive over the sealed Result, so a new case there needs a branch
            // here.
            RouteDestinationUseCase.Result.NoRoute -> Result.Ignored
        }
    }
}
