/*
 * Turns URLs, content taps and direct open calls into Destination events and publishes them as the
 * single-event view state behind routerEvents. URLs enter through processUrl or routeUrlWithArgs
 * and reach routeUrl, which normalizes the path, checks an ordered list of rules, tracks the URL
 * and picks one Destination. Every event passes through pushRouterEvent. It waits for the
 * cookie-banner flag and may swap the event for a club screen, keeping the original in
 * pendingEvent, or for login, keeping it in deferredLoginEvent. pushPendingEvent and
 * pushDeferredLoginEvent replay those saved events, and loadUrl caches the blacklist that
 * routeUrlWithArgs uses.
 */
package de.draveria.android.deeplink

import abtesting.AbTestingManager
import androidx.lifecycle.LiveData
import app.links.ClubUrlChecker
import app.tracking.usecase.SyncConsentUseCase
import de.draveria.android.domain.web.DraveriaWebPage
import de.draveria.domain.countries.CountryCode
import de.draveria.domain.entities.OnTapAction
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.shared.addArgument
import de.draveria.shared.base.SingleEventViewModel
import de.draveria.shared.addArgument as createArguments
import de.draveria.shared.domain.analytics.segment.ClubScreenType
import de.draveria.shared.getOrDefaultValue
import app.deeplink3.DeeplinkMatcher
import app.deeplink3.Destination
import app.deeplink3.GetDeeplinksUseCase
import app.deeplink3.ResolveDeeplinkUseCase
import app.core.mvi.hasNonEmptyString as hasText
import host.HostResolver
import user.session.UserSession
import logging.Logger
import app.recentlyviewed3.SealedBase
import app.preferences3.AppSettings
import app.preferences3.SharedUserPersistence
import analytics.club.AnalyticsTracker as ClubAnalyticsTracker
import analytics.club.ClubEvent
import app.tracking.AnalyticsTracker
import app.cart2.UrlBuilder
import java.util.regex.Pattern

/**
 * The dependencies have fixed roles. getBlacklistedUrlsUseCase supplies regex strings that are
 * matched against paths, getRedirectUrlUseCase resolves club URLs to their targets, and
 * getHasSeenCookieBannerUseCase feeds the gate in pushRouterEvent.
 */
class RouterViewModel internal constructor(
    private val urlBuilder: UrlBuilder,
    private val clubUrlChecker: ClubUrlChecker,
    private val userPersistence: SharedUserPersistence,
    private val getBlacklistedUrlsUseCase: GetDeeplinksUseCase,
    private val getRedirectUrlUseCase: ResolveDeeplinkUseCase,
    private val analytics: AnalyticsTracker,
    private val segmentAnalytics: ClubAnalyticsTracker,
    private val sharedAppsDataPersistence: AppSettings,
    private val clubAbTestingManager: AbTestingManager,
    private val identityManager: UserSession,
    private val hostResolver: HostResolver,
    private val redirectToShopChecker: DeeplinkMatcher,
    private val getHasSeenCookieBannerUseCase: SyncConsentUseCase,
) : SingleEventViewModel<Destination>() {

    /**
     * Observers read navigation from this stream. The only writes happen in pushRouterEvent, after
     * the gate and the login check have run.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val routerEvents: LiveData<Destination> get() = observeViewState()

    /**
     * Home is the state before any event is pushed, because defaultEvent always returns
     * Destination.Home.
     */
    override fun createInitialState(): Destination = defaultEvent

    /**
     * Holds the event that applyCookieBannerGate replaced with a club screen. pushPendingEvent
     * sends it again and then clears it.
     */
    private var pendingEvent: Destination? = null
    /**
     * Holds the event to show after login. openLoginRegistration sets it explicitly, and
     * pushRouterEvent sets it whenever it diverts an event to login.
     */
    private var deferredLoginEvent: Destination? = null
    /**
     * The path rules below are used with Pattern.matches, so each one must match the whole
     * normalized path. For example, "/campaign", "/campaign/index/" and "/campaign/" match, but
     * "/campaign/x" does not.
     */
    private val campaignPathPattern = "^/campaign(/index)?/?$"
    private val upcomingCampaignPattern = "^/campaign/upcoming/?$"
    /**
     * A single segment ending in html, such as "/shoes.html", matches here, and buildCampaignEvent
     * then looks for the "c" parameter.
     */
    private val htmlPagePattern = "^/([^/]+).html/?$"
    private val invitationPattern = "^/customer/invitation/create(/index)?/?$"
    private val cartPattern = "^/cart(/index)?/?$"


    /**
     * Unlike the prefixes below, this one is a regex with an anchor and is checked with lookingAt,
     * so it only has to match at the start of the path.
     */
    private val magicLinkPath = "^/customer/account/magicLink/"
    private val confirmEmailPath = "/customer/account/confirm/email/"
    private val restorePasswordPath = "/customer/account/restorepass/"
    private val checkoutAppPath = "/checkout/app"

    private val defaultEvent: Destination
        get() = Destination.Home

    /**
     * Starts empty and is filled by loadUrl. Until then, routeUrlWithArgs checks URLs against no
     * blacklist.
     */
    private var blacklistedUrls: List<String> = emptyList()

    /**
     * The privacy policy and imprint overlays plus the ToFenlaVel screen must stay reachable while
     * the cookie banner is pending. These events are compared with contains, so matching relies on
     * Destination equality.
     */
    private val cookieBannerRouterEvents = lazy {
        listOf(
            Destination.ToFenlaVel(true), Destination.ToWebOverlay(
                DraveriaWebPage.PRIVACY_POLICY.path,
                DraveriaWebPage.PRIVACY_POLICY.titleId
            ), Destination.ToWebOverlay(
                DraveriaWebPage.IMPRINT.path,
                DraveriaWebPage.IMPRINT.titleId
            )
        )
    }

    fun isOverlayUrl(url: String) = urlBuilder.getParameter(url, "page") == "overlay"

    fun navigateToCart(clearStack: Boolean = false) {
        pushRouterEvent(Destination.ToCart(clearStack = clearStack))
    }

    fun navigateToCheckout(url: String) {
        pushRouterEvent(Destination.ToCheckout(url))
    }

    fun openClub() {
        pushRouterEvent(Destination.ToCop(null, null, true))
    }

    fun openWelmeLin(campaignPosition: Int = 0) {
        pushRouterEvent(Destination.ToCup(campaignPosition))
    }

    fun openExternalLink(uri: String, packageName: String) {
        pushRouterEvent(
            Destination.ToExternalApp(uri, packageName)
        )
    }

    fun openImprint() {
        DraveriaWebPage.IMPRINT.run {
            pushRouterEvent(Destination.ToWebOverlay(path, titleId))
        }
    }

    fun openLiveStream(liveStreamUrl: String) {
        pushRouterEvent(
            Destination.ToLiveShopping(
                liveStreamUrl
            )
        )
    }

    /**
     * The deferred event replaces any earlier one, even when it is null, so calling this without
     * an argument drops a login event that was still waiting.
     */
    fun openLoginRegistration(
        clearStack: Boolean = true,
        deferredLoginEvent: Destination? = null
    ) {
        this.deferredLoginEvent = deferredLoginEvent
        pushRouterEvent(Destination.ToLoginRegistration(clearStack = clearStack))
    }

    fun redirectUrl(url: String) {
        pushRouterEvent(
            Destination.OpenMobileWebsite(
                url
            )
        )
    }

    fun openProduct(product: RecentlyViewedProduct, origin: SealedBase? = null) {
        if (origin != null) {
            analytics.trackSliderProduct(origin, product.sku)
        }

        pushRouterEvent(
            Destination.ToPdpBySku(
                sku = product.sku,
                campaignSlug = product.campaignSlug
            )
        )
    }

    fun openProductBySku(sku: String, campaignSlug: String? = null, origin: SealedBase? = null) {
        if (origin != null) {
            analytics.trackSliderProduct(origin, sku)
        }

        pushRouterEvent(
            Destination.ToPdpBySku(
                sku,
                campaignSlug = campaignSlug
            )
        )
    }

    fun openPrivacyPolicy() {
        DraveriaWebPage.PRIVACY_POLICY.run {
            pushRouterEvent(Destination.ToWebOverlay(path, titleId))
        }
    }

    fun openReferral(referralUrl: String?) {
        pushRouterEvent(
            Destination.ToInviteFriend(
                referralUrl, clearStack = false
            )
        )
    }

    fun openResetPassword(
        email: String? = null, redirect: String? = null, isFacebookResetPasswordFlow: Boolean = false
    ) {
        pushRouterEvent(Destination.ToResetPassword(email = email, redirect = redirect))
    }

    fun openDeeplink(deeplinkUrl: String) {
        val deeplink = urlBuilder.getParameter(deeplinkUrl, "adjust_deeplink")?.takeIf { it.isNotBlank() } ?: deeplinkUrl
        pushRouterEvent(Destination.ToShop(deeplink))
    }

    fun navigateToCartWeb() {
        // The cart URL is built from the host suffix, so it follows whichever host hostResolver
        // reports at call time.
        val cartUrl = "https://${hostResolver.getHostSuffix()}/cart/index/"
        pushRouterEvent(Destination.ToShop(cartUrl))
    }

    /**
     * Returns true only when a Destination was chosen and pushed. A blank URL, a rule that yields
     * null or a web-link click all return false.
     */
    private fun routeUrl(
        url: String,
        referrer: String? = null,
        blackListedUrls: List<String> = emptyList(),
        clearStack: Boolean,
        extraArgs: Map<String, Any> = emptyMap(),
    ): Boolean {
        var handled = false
        // The rules compare paths only after normalizePath has stripped the host path prefix and
        // ensured a leading slash.
        val urlPath = normalizePath(urlBuilder.getPath(url))
        val loginHash = urlBuilder.getParameter(url, "loginHash")

        val language = sharedAppsDataPersistence.selectedLanguageCode
        // The campaign detail regex depends on the selected language. A missing language is passed
        // to PathToCdp as an empty string.
        val campaignPath = PathToCdp.pathForType(language.orEmpty())

        val isComingFromShop = extraArgs.getOrDefaultValue("coming_from_shop_extra", false)

        // The first matching branch wins, so the order matters. Blacklist and shop redirects are
        // checked before the internal path rules, and a URL that isExternalUrl rejects never
        // reaches them.
        val event: Destination? = when {
            url.isBlank() -> null

            isBlacklisted(blackListedUrls, urlPath) -> Destination.OpenMobileWebsite(url, clearStack)

            !isComingFromShop && redirectToShopChecker.matches(url) -> Destination.ToShop(url)

            !isExternalUrl(url) -> createWebLinkEvent(extraArgs, url)

            urlPath.startsWith(confirmEmailPath) -> {
                val pathSegments = urlBuilder.getPathSegments(url)
                Destination.ToCop(
                    pathSegments.indexOf("key").takeIf { it >= 0 }?.let { pathSegments.getOrNull(it + 1) }.orEmpty(), clearStack = clearStack
                )
            }

            urlPath.startsWith(restorePasswordPath) -> Destination.ToWebOverlay(url = urlPath)

            Pattern.compile(magicLinkPath).matcher(urlPath).lookingAt() -> {
                createWebLinkEvent(extraArgs, url)
            }

            isDraveriaWebPage(url, urlPath) -> Destination.ToWebOverlay(
                url = urlPath, queryParams = urlBuilder.getParameters(url),
                isFromPush = extraArgs.getOrDefaultValue("IS_FROM_PUSH", false)
            )

            Pattern.matches(
                campaignPathPattern,
                urlPath
            ) -> Destination.ToCop(loginHash = loginHash, clearStack = clearStack)

            Pattern.matches(campaignPath, urlPath) -> {
                val pattern = Pattern.compile(campaignPath)
                val matcher = pattern.matcher(urlPath)

                // find runs again on the same path that Pattern.matches already accepted, so it
                // matches from the start. The event is built only when the language pattern has
                // exactly two groups; otherwise the result is null.
                if (matcher.find() && matcher.groupCount() == 2) {
                    val campaignKey = urlBuilder.getParameter(url, "tc").orEmpty()
                    // Only the last slash-separated part of each group is kept, so a group "a/b"
                    // gives "b". When group 1 did not take part in the match, the campaign name is
                    // reused as the merchant id.
                    val campaignName = matcher.group(2)?.substringAfterLast('/').orEmpty()
                    val merchantId = matcher.group(1)?.substringAfterLast('/') ?: campaignName

                    Destination.ToCdp(
                        campaignSlug = campaignName,
                        tc = campaignKey,
                        newsletterSlug = merchantId,
                        loginHash = loginHash,
                        clearStack = clearStack
                    )
                } else {
                    null
                }
            }

            Pattern.matches(upcomingCampaignPattern, urlPath) -> Destination.ToCup(
                loginHash = loginHash, clearStack = clearStack
            )

            Pattern.matches(htmlPagePattern, urlPath) -> buildCampaignEvent(
                url,
                loginHash,
                clearStack,
                extraArgs.getOrDefaultValue("CAMPAIGN_NAME_FROM_RICH_CONTENT", ""),
                extraArgs.getOrDefaultValue("CAMPAIGN_END_DATE_FROM_RICH_CONTENT", ""),
                !extraArgs.getOrDefaultValue("WITHOUT_CDP_BACKSTACK", false)
            )

            Pattern.matches(invitationPattern, urlPath) -> Destination.ToInviteFriend(
                referralUrl = url, loginHash = loginHash, clearStack = clearStack
            )

            Pattern.matches(cartPattern, urlPath) -> Destination.ToCart(
                loginHash = loginHash, clearStack = clearStack
            )

            urlPath.startsWith(checkoutAppPath) -> Destination.ToCheckout(url = url)

            else -> createWebLinkEvent(extraArgs, url)
        }

        // Every non-blank URL is tracked, even when no event was chosen. The segment
        // DeeplinkOpened event is sent only for destinations that map to a ClubScreenType.
        if (url.hasText()) {
            val queryParams = urlBuilder.getParameters(url)
            analytics.trackUrlWithParams(
                url,
                sharedAppsDataPersistence.selectedLanguageCode ?: CountryCode.DE.code,
                queryParams
            )
            if (event != null) {
                event.toClubScreenType()?.let { type ->
                    segmentAnalytics.track(
                        ClubEvent.DeeplinkOpened(
                            url = url, referrer = referrer, parameters = queryParams, screenType = type
                        )
                    )
                }
            }
        }

        // Check for null before pushing
        if (event != null) {
            // The flag is assigned on every routed event, so an event without
            // LIVESHOPPING_LINK_CLICKED ends up with newTask false.
            event.newTask = extraArgs.getOrDefaultValue("LIVESHOPPING_LINK_CLICKED", false)
            pushRouterEvent(event)
            handled = true
        }
        return handled
    }

    private fun isClubUrl(url: String): Boolean =
        clubUrlChecker.isNewsletterUrl(url) || clubUrlChecker.isClicksUrl(url)

    /**
     * The when has no else branch, so adding a Destination subtype fails to compile until it is
     * mapped here. ToLiveShopping is reported under the CDP screen type.
     */
    private fun Destination.toClubScreenType(): ClubScreenType? {
        return when (this) {
            is Destination.ToCheckout -> ClubScreenType.CHECKOUT
            is Destination.ToPdpBySku -> ClubScreenType.PDP
            is Destination.ToPdp -> ClubScreenType.PDP
            is Destination.ToWebOverlay -> ClubScreenType.WEB_VIEW
            is Destination.ToCop -> ClubScreenType.COP
            is Destination.ToCart -> ClubScreenType.CART
            is Destination.ToCup -> ClubScreenType.CUP
            is Destination.ToCdp -> ClubScreenType.CDP
            is Destination.ToLiveShopping -> ClubScreenType.CDP
            is Destination.ToInviteFriend -> ClubScreenType.RAF
            is Destination.ToRecentlyViewedProducts -> ClubScreenType.RVP
            is Destination.ToLoginRegistration -> ClubScreenType.SPLASH_GATE
            is Destination.ToResetPassword -> ClubScreenType.RESET_PASSWORD
            is Destination.ToFenlaVel -> ClubScreenType.DATA_TRACKING
            Destination.Back -> null
            is Destination.UrlDestination -> null
            is Destination.ProcessNewsletterUrl -> null
            Destination.Home -> null
            is Destination.ToExternalApp -> null
            is Destination.ToExternalAppRequest -> null
            is Destination.ToShop -> null
        }
    }

    fun openCampaignFromRichContent(
        url: String, campaignName: String, campaignSlug: String?, campaignEndDate: String?
    ) {
        // All three extras go into the same map. WITHOUT_CDP_BACKSTACK true later becomes
        // withCdpBackstack false in buildCampaignEvent.
        val extras = "CAMPAIGN_NAME_FROM_RICH_CONTENT".createArguments(campaignName)
        "CAMPAIGN_END_DATE_FROM_RICH_CONTENT".addArgument(campaignEndDate.orEmpty(), extras)
        "WITHOUT_CDP_BACKSTACK".addArgument(true, extras)
        routeUrlWithArgs(url, extras)
    }

    fun processUrl(
        url: String, referrer: String? = null,
        clearStack: Boolean = true, extraArgs: Map<String, Any> = emptyMap(),
    ) {
        Logger.tag("AppTrail").log("Process URL ${url}")
        // Club URLs skip routeUrl. They are resolved to a redirect target and sent on as
        // ProcessNewsletterUrl, which carries the target's loginHash. If the lookup fails, the
        // original URL opens on the mobile website.
        if (isClubUrl(url)) {
            addDisposable(getRedirectUrlUseCase.execute(url).subscribe({ newUrl ->
                val loginKey = urlBuilder.getParameter(newUrl, "loginHash")
                pushRouterEvent(Destination.ProcessNewsletterUrl(newUrl, referrer, loginKey, clearStack))
            }, { throwable ->
                Logger.error(throwable, "Failed to follow redirect for $url")
                pushRouterEvent(Destination.OpenMobileWebsite(url))
            }))
        } else {
            // A fresh blacklist is fetched for each URL here, unlike routeUrlWithArgs. If the
            // fetch fails, the error is only logged and nothing is routed.
            addDisposable(getBlacklistedUrlsUseCase.execute().subscribe({ blackListedUrls ->
                routeUrl(url, referrer, blackListedUrls, clearStack, extraArgs)
            }, { throwable ->
                Logger.error(throwable, throwable.message)
            }))
        }
    }

    fun routeUrlWithArgs(
        url: String, extraArgs: Map<String, Any> = emptyMap(), clearStack: Boolean = false
    ) = routeUrl(url, blackListedUrls = blacklistedUrls, clearStack = clearStack, extraArgs = extraArgs)

    private fun isExternalUrl(url: String): Boolean {
        val host = hostResolver.getHostSuffix()
        val currentHost = hostResolver.getHost()
        // Returns true when the host suffix is known and the current host does not start with it,
        // or when the URL points at https on the current host. When it returns false, routeUrl
        // treats the link as a plain web link.
        return (host != null && !currentHost.startsWith(host)) || url.startsWith("https://$currentHost/")
    }

    private fun isLoginRegistrationEvent(routerEvent: Destination): Boolean = routerEvent is Destination.ToLoginRegistration

    private fun isOpenClubEvent(routerEvent: Destination): Boolean = routerEvent is Destination.ToCop

    /**
     * Counts login, reset-password screens, restore-password overlays and any ToCop as sign-in
     * related, so canPushEvent never diverts them to login.
     */
    private fun isClubSignInEvent(routerEvent: Destination) =
        isLoginRegistrationEvent(routerEvent) || isRestorePasswordEvent(routerEvent) || isOpenClubEvent(routerEvent)

    private fun isRedirectionEvent(routerEvent: Destination): Boolean = when (routerEvent) {
        is Destination.ToShop -> true
        is Destination.ToExternalAppRequest -> true
        is Destination.ToExternalApp -> true
        is Destination.OpenMobileWebsite -> true
        is Destination.ProcessNewsletterUrl -> true
        else -> false
    }

    private fun isRedirectionOrWebOverlayEvent(routerEvent: Destination) = isRedirectionEvent(routerEvent) || routerEvent is Destination.ToWebOverlay

    /**
     * A web overlay counts as restore-password only when its url starts with the restore path.
     * routeUrl stores the normalized path in that field for such URLs.
     */
    private fun isRestorePasswordEvent(routerEvent: Destination): Boolean {
        return when (routerEvent) {
            is Destination.ToWebOverlay -> {
                routerEvent.url.startsWith(restorePasswordPath)
            }

            is Destination.ToResetPassword -> {
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Each blacklist entry is a regex that must match the whole normalized path. The first match
     * ends the loop, and an empty list never matches.
     */
    private fun isBlacklisted(blackListedUrls: List<String>, url: String): Boolean {
        for (blackListedUrl in blackListedUrls) {
            if (Pattern.matches(blackListedUrl, url)) {
                return true
            }
        }
        return false
    }

    /**
     * Invitation patterns are checked first and win even when a static-page pattern would also
     * match. If neither list matches, a page=overlay parameter still makes the URL a web page.
     */
    private fun isDraveriaWebPage(fullUrl: String, urlPath: String): Boolean {
        DraveriaWebPage.UrlPatterns.getInvitationPatterns().forEach {
            if (Pattern.matches(it, urlPath)) {
                return false
            }
        }
        DraveriaWebPage.UrlPatterns.getStaticPagePatterns().forEach {
            if (Pattern.matches(it, urlPath)) {
                return true
            }
        }
        return isOverlayUrl(fullUrl)
    }

    private fun createWebLinkEvent(extraArgs: Map<String, Any>, link: String) =
        if (extraArgs.getOrDefaultValue("WEBVIEW_LINK_CLICKED", false)) {
            null
        } else {
            Destination.ToExternalAppRequest(link)
        }

    private fun getCookieBannerRouterEvents() = cookieBannerRouterEvents.value

    /**
     * A true result means the event is diverted to login. That happens when there is no user token
     * and the event is neither sign-in related, nor a redirect, nor one of the cookie-banner
     * events.
     */
    private fun canPushEvent(routerEvent: Destination) =
        userPersistence.getUser().userToken.isNullOrEmpty() && !isClubSignInEvent(routerEvent) && !isRedirectionEvent(
            routerEvent
        ) && !getCookieBannerRouterEvents().contains(routerEvent)

    /**
     * Discovery and double opt-in users have other events sent to the club first.
     * ProcessNewsletterUrl is exempt so the newsletter link can still be processed.
     */
    private fun shouldDeferEvent(routerEvent: Destination) =
        (identityManager.user.requiresDiscovery() || identityManager.user.isDoubleOptIn()) && routerEvent !is Destination.ProcessNewsletterUrl

    /**
     * Remembers the event as pending and replaces it with an event that opens the club.
     *
     * @return the event to show instead
     */
    private fun redirectToOpenClub(routerEvent: Destination): Destination {
        pendingEvent = routerEvent
        return Destination.ToCop((routerEvent as? Destination.ToCop)?.doiKey, clearStack = true)
    }

    // Routes to the club first while the cookie banner or an overlay still has to be shown.
    private fun applyCookieBannerGate(
        routerEvent: Destination,
        hasSeenCookieBanner: Boolean
    ): Destination {
        var event = routerEvent
        if (!isLoginRegistrationEvent(routerEvent)) {
            // && binds tighter than ||, so there are two triggers. The first is an active, unseen
            // cookie banner on any event outside the banner set. The second applies to
            // non-redirect, non-overlay events: either the discovery overlay is shown and the
            // event is not the privacy overlay, or the DOI overlay is shown and the event is not
            // ProcessNewsletterUrl.
            if (clubAbTestingManager.isCookieBannerActive() && !hasSeenCookieBanner
                    && !getCookieBannerRouterEvents().contains(routerEvent) ||
                    !isRedirectionOrWebOverlayEvent(routerEvent) && (
                            sharedAppsDataPersistence.isDiscoveryOverlayDisplayed
                                    && routerEvent != Destination.ToWebOverlay(
                                DraveriaWebPage.PRIVACY_POLICY.path,
                                DraveriaWebPage.PRIVACY_POLICY.titleId
                            ) || sharedAppsDataPersistence.isDoiOverlayDisplayed
                                    && routerEvent !is Destination.ProcessNewsletterUrl
                            )
            ) {
                event = redirectToOpenClub(event)
            } else if (shouldDeferEvent(routerEvent) && !isRedirectionEvent(event) && routerEvent != Destination.ToWebOverlay(
                    DraveriaWebPage.PRIVACY_POLICY.path,
                    DraveriaWebPage.PRIVACY_POLICY.titleId
                )
            ) {
                event = redirectToOpenClub(event)
            }
        }
        return event
    }

    private fun pushRouterEvent(routerEvent: Destination) {
        Logger.tag("AppTrail").log("Push event $routerEvent")

        // The view state changes only after the cookie-banner flag arrives, so events pushed in
        // quick succession appear in the order their callbacks run.
        addDisposable(getHasSeenCookieBannerUseCase.execute().subscribe { hasSeenCookieBanner ->
            val newRouterEvent = applyCookieBannerGate(routerEvent, hasSeenCookieBanner)
            if (canPushEvent(newRouterEvent)) {
                // The event before gating is kept, so after login the user goes to the destination
                // they asked for, not the club screen that replaced it.
                deferredLoginEvent = routerEvent

                updateViewState(
                    Destination.ToLoginRegistration(
                        doiKey = (newRouterEvent as? Destination.ToCop)?.doiKey,
                        clearStack = false
                    )
                )
            } else {
                updateViewState(newRouterEvent)
            }
        })
    }

    private fun buildCampaignEvent(
        fullUrl: String,
        loginHash: String?,
        clearStack: Boolean,
        campaignName: String,
        campaignEndDate: String,
        withCdpBackStack: Boolean,
    ): Destination {
        val campaignSlug = urlBuilder.getParameter(fullUrl, "c")
        // The first path segment is used as the product id. For "/shoes.html?c=summer" that is
        // "shoes.html" with slug "summer". Without the "c" parameter, or without any segment, the
        // result is a ToCop.
        val productId = urlBuilder.getPathSegments(fullUrl).firstOrNull()
        if (productId != null && !campaignSlug.isNullOrEmpty()) {
            return Destination.ToPdp(
                productId,
                loginHash,
                clearStack,
                campaignName = campaignName,
                campaignSlug = campaignSlug,
                campaignEndDate = campaignEndDate,
                withCdpBackstack = withCdpBackStack
            )
        }
        return Destination.ToCop(loginHash = loginHash, clearStack = clearStack)
    }

    /**
     * Strips the host path prefix and adds a leading slash if one is missing. For example, with
     * prefix "/de", "/de/cart" becomes "/cart", and "cart" becomes "/cart".
     */
    private fun normalizePath(url: String): String = url.removePrefix(hostResolver.getPathPrefix()).let {
        if (it.startsWith("/").not()) "/$it" else it
    }

    fun handleTapAction(action: OnTapAction) {
        when (action) {
            is OnTapAction.NavigateToDeeplink -> {
                // Deeplink taps take the full URL pipeline without clearing the stack. Collection
                // and studio taps go straight to the shop, and any other action does nothing.
                processUrl(action.url, clearStack = false)
            }

            is OnTapAction.NavigateToDraveriaCollection, is OnTapAction.NavigateToDraveriaStudio -> {
                openDeeplink(action.url)
            }

            else -> Unit
        }
    }

    /**
     * Replays the saved event through the whole gate, so it can be redirected again if the same
     * conditions still hold.
     */
    fun pushPendingEvent() {
        pendingEvent?.let {
            pushRouterEvent(it)
        }
        pendingEvent = null
    }

    fun pushDeferredLoginEvent() {
        deferredLoginEvent?.let {
            pushRouterEvent(it)
        }
        deferredLoginEvent = null
    }

    /**
     * The url argument is not used. The call only refreshes the cached blacklist that
     * routeUrlWithArgs relies on, and a failed fetch leaves the previous list in place.
     */
    override fun loadUrl(url: String) {
        addDisposable(getBlacklistedUrlsUseCase.execute().subscribe({
            blacklistedUrls = it
        }, { throwable ->
            Logger.error(throwable, throwable.message)
        }))
    }
}
