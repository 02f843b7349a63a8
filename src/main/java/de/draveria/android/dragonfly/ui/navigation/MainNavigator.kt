/*
 * Sends each navigation request to a stack that can hold overlays, to the browser, to system
 * settings or to a web file chooser. A request enters through onNavigationChanged or openUrl. It
 * passes the app-update gate, then the login gate (runWithLoginCheck and runAfterNavigation), then
 * the cookie-banner gate. routeDestination then picks the stack operation from the target and its
 * origin, where a null origin means there was no prior navigation. Four mutable fields carry state
 * between calls, and dismissOverlay releases it when overlays close. start clears that state and
 * opens the first tab.
 */
package de.draveria.android.dragonfly.ui.navigation

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import app.auth.UserAuthRepository
import config.Configuration as Configuration2
import app.navigation.DeepLinkResolver
import app.navigation.NavigationListener
import app.navigation.ToastData
import javax.inject.Provider
import app.settings2.ClubFlagWriter
import app.settings2.PersistedFlagReader
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.OverlayType
import java.net.URI
import navigation3.ExternalNavigator
import navigation3.OverlayNavigation
import navigation3.isLogin
import navigation3.requiresLogin
import tracking.TrackingConsentSource
import web.filechooser.WebFileChooser
import web.filechooser.WebFileChooser.FileChooserCommand

/**
 * The stack is never held directly: the pna getter fetches it from pnaProvider on every access.
 */
class MainNavigator(
    private val pnaProvider: Provider<OverlayNavigation>,
    private val externalApplicationsOpener: ExternalNavigator,
    private val deeplinkParser: DeepLinkResolver,
    private val saveIsClubTheLatestDisplayedTab: ClubFlagWriter,
    private val isClubTheLatestDisplayedTab: PersistedFlagReader,
    private val configuration: Configuration2,
    private val userRepository: UserAuthRepository,
    private val cookieConsentRepository: TrackingConsentSource,
    private val activityBridge: WebFileChooser,
) : NavigationListener {

    /**
     * Set by runAfterNavigation when nobody is logged in. dismissOverlay runs it after a Login or
     * Registration overlay closes, but only if a user exists by then, and clears it either way.
     */
    var pendingAction: (() -> Unit)? = null
    /**
     * True from the moment CookieBanner is routed until dismissOverlay sees the stack unable to go
     * back. While true, requests with a null origin are parked instead of routed.
     */
    var cookieBannerShowing = false
    /**
     * Holds only the latest parked request, so a second deep link during the banner overwrites the
     * first.
     */
    var pendingDestination: NavigationDestination? = null
    /**
     * While true, onNavigationChanged drops every request whose origin is not AppUpdate. It is
     * cleared only when an overlay started by AppUpdate is dismissed.
     */
    var appUpdateShowing = false

    /**
     * The gates run in order: app update, then login, then cookie banner. Example: with the banner
     * up, Pdp arriving with a null origin is stored in pendingDestination and routed later by
     * dismissOverlay. AppUpdate is exempt from parking, so the update overlay can appear over the
     * banner.
     */
    override fun onNavigationChanged(to: NavigationDestination, from: NavigationDestination?) {
        // While the app update overlay is shown, only navigation coming from it is handled
        if (appUpdateShowing && from !is NavigationDestination.AppUpdate) {
            // Returning here also skips the notification-permission check below.
            return
        }
        // If the target needs login and no user exists, this block becomes pendingAction and Login
        // is routed instead.
        runWithLoginCheck(to, from) {
            if (cookieBannerShowing && from == null && to !is NavigationDestination.AppUpdate) {
                pendingDestination = to
                return@runWithLoginCheck
            }
            routeDestination(to, from)
        }

        // Because of short-circuiting, consumePermissionRequest is called only for a Homepage
        // origin. This runs even when routing above was parked or deferred.
        if (from is NavigationDestination.Homepage && activityBridge.consumePermissionRequest()) {
            activityBridge.dispatch(FileChooserCommand.ShowNotificationPermissionDialog)
        }
    }

    override fun openUrl(url: String, from: NavigationDestination?) {
        // java.net.URI throws URISyntaxException on a malformed string. It is not caught here, so
        // it reaches the caller. The resolved destination then goes through the same gates as any
        // other request.
        val destination = deeplinkParser.resolve(URI(url))
        onNavigationChanged(destination, from)
    }

    override fun canNavigateBack(): Boolean {
        return pna.canNavigateBack
    }

    override fun showToast(toastData: ToastData) {}

    override fun runAfterNavigation(from: NavigationDestination?, action: () -> Unit) {
        // The login state is read from the current value of userFlow, with null meaning no user. A
        // new call overwrites any action already pending.
        if (userRepository.userFlow.value == null) {
            pendingAction = action
            // Login keeps the caller's origin, both as its from property and as the navigation
            // origin.
            onNavigationChanged(NavigationDestination.Login(from = from), from = from)
        } else {
            action()
        }
    }

    /**
     * Tab targets reset the stack. Other targets with a null origin rebuild a parent chain under
     * themselves, so back leads somewhere inside the app. Targets with an origin are mostly pushed
     * or shown as overlays.
     */
    private fun routeDestination(to: NavigationDestination, from: NavigationDestination?) {
        when (to) {
            is NavigationDestination.Homepage,
            is NavigationDestination.SearchMenu,
            is NavigationDestination.Wishlist,
            is NavigationDestination.Cart,
                -> {
                // The flag is written false before the reset. Cop writes it true after navigating.
                // start reads it to pick the first tab.
                saveIsClubTheLatestDisplayedTab.setClub(isClub = false)
                pna.resetToFirst { it.navigateToTopLevel(to) }
            }

            is NavigationDestination.Cop -> {
                pna.navigateToTopLevel(to)
                saveIsClubTheLatestDisplayedTab.setClub(isClub = true)
            }

            is NavigationDestination.Pdp -> {
                // If we navigated directly to PDP without prior navigation,
                // pop back to root + homepage only and then navigate to PDP
                when (from) {
                    // Example: a deep link to Pdp yields Homepage with clearBackStack = false and
                    // Pdp pushed on top, so back from Pdp lands on Homepage.
                    null -> {
                        pna.resetToFirst {
                            it.navigateToTopLevel(NavigationDestination.Homepage(clearBackStack = false))
                            it.navigateTo(to)
                        }
                    }

                    else -> pna.navigateTo(to)
                }
            }

            is NavigationDestination.ImageZoomGallery -> {
                // An edge overlay that does not float on tablets, whatever the origin.
                pna.showDestination(to, OverlayType.EDGE(isFloatingOnTablet = false))
            }

            is NavigationDestination.Login -> routeAuthDestination(to, from)
            is NavigationDestination.Registration -> routeAuthDestination(to, from)
            is NavigationDestination.ResetPassword -> routeAuthDestination(to, from)
            is NavigationDestination.ResetPasswordEmailSent -> routeAuthDestination(to, from)

            is NavigationDestination.NewPassword -> {
                // NewPassword ignores its origin and always lands as a floating large overlay
                // inside resetToFirst.
                pna.resetToFirst {
                    it.showDestination(to, OverlayType.LARGE(isFloatingOnTablet = true))
                }
            }

            is NavigationDestination.Cdp -> {}

            is NavigationDestination.AppUpdate -> {
                // The flag is set before the overlay is shown, so the gate in onNavigationChanged
                // is already active. Whether the overlay can be dismissed comes from the update's
                // config.
                appUpdateShowing = true
                pna.showDestination(
                    dest = to,
                    overlayType = OverlayType.EDGE(isFloatingOnTablet = true),
                    dismissible = to.appUpdateConfig.dismissible,
                )
            }

            is NavigationDestination.DetailsWebViewBottomSheet -> {
                pna.showDestination(to, OverlayType.LARGE())
            }

            is NavigationDestination.DetailsOverlayBottomSheet -> {
                pna.navigateTo(to)
            }

            is NavigationDestination.ProductBackInRenreZoBottomSheet -> {
                pna.navigateTo(to)
            }

            is NavigationDestination.Unknown -> {}

            is NavigationDestination.Plp -> {
                when (from) {
                    is NavigationDestination.PlpFilters -> {
                        // Applying filters pops the filter screen and replaces the Plp beneath it.
                        // Example: [Plp A, PlpFilters] becomes [Plp B] rather than gaining a third
                        // entry.
                        pna.popCurrent()
                        pna.replaceCurrent(to)
                    }

                    else -> {
                        when (from) {
                            // Navigate directly to PLP: show homepage and push PLP on top
                            null -> {
                                pna.resetToFirst {
                                    it.navigateToTopLevel(NavigationDestination.Homepage(clearBackStack = false))
                                    it.navigateTo(to)
                                }
                            }

                            else -> pna.navigateTo(to)
                        }
                    }
                }
            }

            is NavigationDestination.PlpFilters -> {
                pna.navigateTo(to)
            }

            is NavigationDestination.Search -> {
                pna.navigateTo(to)
            }

            is NavigationDestination.SearchSubmenu -> {
                pna.navigateTo(to)
            }

            // These three are objects without is, so they match by equality.
            NavigationDestination.SystemSettingsPermissionsBottomSheet -> {
                pna.navigateTo(to)
            }

            NavigationDestination.SystemApplicationSettings -> {
                // These two cases leave the in-app stack untouched and open system screens through
                // ExternalNavigator.
                externalApplicationsOpener.openAppSettings()
            }

            NavigationDestination.PushNotificationsSystemSettings -> {
                externalApplicationsOpener.openNotificationSettings()
            }

            is NavigationDestination.Checkout -> {
                when (from) {
                    null ->
                        pna.resetToFirst {
                            // With no prior navigation, the Cart tab is placed under the
                            // fullscreen checkout.
                            it.navigateToTopLevel(NavigationDestination.Cart())
                            it.showDestination(to, OverlayType.FULLSCREEN())
                        }

                    else -> pna.showDestination(to, OverlayType.FULLSCREEN())
                }
            }

            is NavigationDestination.PrivacyPolicy -> {
                // The overlay style depends on the origin. A null origin builds Homepage, then
                // MyAccount, then the policy. Registration shows it large. CookieBanner and
                // Checkout show it fullscreen. Any other origin pushes it.
                when (from) {
                    null -> pna.resetToFirst {
                        it.navigateToTopLevel(NavigationDestination.Homepage(clearBackStack = true))
                        it.showDestinations(
                            dests = arrayOf(NavigationDestination.MyAccount, to),
                            overlayType = OverlayType.FULLSCREEN(),
                        )
                    }

                    is NavigationDestination.Registration -> pna.showDestination(to, OverlayType.LARGE())
                    is NavigationDestination.CookieBanner,
                    is NavigationDestination.Checkout,
                        -> pna.showDestination(to, OverlayType.FULLSCREEN())

                    else -> pna.navigateTo(to)
                }
            }

            is NavigationDestination.TermsAndConditions -> {
                // Unlike PrivacyPolicy, a Checkout origin gets a large overlay here, and a
                // CookieBanner origin falls through to a push.
                when (from) {
                    is NavigationDestination.Registration -> pna.showDestination(to, OverlayType.LARGE())
                    is NavigationDestination.Checkout -> pna.showDestination(to, OverlayType.LARGE())
                    null -> pna.resetToFirst {
                        it.navigateToTopLevel(NavigationDestination.Homepage(clearBackStack = true))
                        it.showDestinations(
                            dests = arrayOf(NavigationDestination.MyAccount, to),
                            overlayType = OverlayType.FULLSCREEN(),
                        )
                    }

                    else -> pna.navigateTo(to)
                }
            }

            is NavigationDestination.Imprint -> {
                // Here a Registration origin falls through to a push, while CookieBanner and
                // Checkout get fullscreen.
                when (from) {
                    is NavigationDestination.CookieBanner -> pna.showDestination(to, OverlayType.FULLSCREEN())
                    is NavigationDestination.Checkout -> pna.showDestination(to, OverlayType.FULLSCREEN())
                    null -> pna.resetToFirst {
                        it.navigateToTopLevel(NavigationDestination.Homepage(clearBackStack = true))
                        it.showDestinations(
                            dests = arrayOf(NavigationDestination.MyAccount, to),
                            overlayType = OverlayType.FULLSCREEN(),
                        )
                    }

                    else -> pna.navigateTo(to)
                }
            }

            is NavigationDestination.MyAccountHelpcenter,
            is NavigationDestination.ContactForm,
                -> {
                // A null origin shows MyAccount and the target as large overlays without a
                // Homepage step. Origins other than MyAccount get a single large overlay.
                when (from) {
                    is NavigationDestination.MyAccount -> pna.navigateTo(to)
                    null -> pna.resetToFirst {
                        it.showDestinations(
                            dests = arrayOf(NavigationDestination.MyAccount, to),
                            overlayType = OverlayType.LARGE(),
                        )
                    }

                    else -> pna.showDestination(to, OverlayType.LARGE())
                }
            }

            is NavigationDestination.MyAccount -> {
                // Only a null or Homepage origin opens MyAccount. Requests from any other origin
                // are ignored.
                when (from) {
                    null -> pna.resetToFirst {
                        it.navigateToTopLevel(NavigationDestination.Homepage(clearBackStack = true))
                        it.showDestination(to, OverlayType.FULLSCREEN())
                    }

                    is NavigationDestination.Homepage -> pna.showDestination(to, OverlayType.FULLSCREEN())

                    else -> {}
                }
            }

            is NavigationDestination.MyAccountAccountDetails -> {
                when (from) {
                    null -> pna.resetToFirst {
                        it.navigateToTopLevel(NavigationDestination.Homepage(clearBackStack = true))
                        it.showDestinations(
                            dests = arrayOf(NavigationDestination.MyAccount, to),
                            overlayType = OverlayType.FULLSCREEN(),
                        )
                    }

                    else -> pna.navigateTo(to)
                }
            }

            is NavigationDestination.MyAccountAddresses -> {
                when (from) {
                    null -> pna.resetToFirst {
                        it.navigateToTopLevel(NavigationDestination.Homepage(clearBackStack = true))
                        it.showDestinations(
                            dests = arrayOf(NavigationDestination.MyAccount, to),
                            overlayType = OverlayType.FULLSCREEN(),
                        )
                    }

                    else -> pna.navigateTo(to)
                }
            }

            // MyAccountDataProcessing is an object, so it matches by equality. Its routing mirrors
            // the other MyAccount sub-screens.
            NavigationDestination.MyAccountDataProcessing -> {
                when (from) {
                    null -> pna.resetToFirst {
                        it.navigateToTopLevel(NavigationDestination.Homepage(clearBackStack = true))
                        it.showDestinations(
                            dests = arrayOf(NavigationDestination.MyAccount, to),
                            overlayType = OverlayType.FULLSCREEN(),
                        )
                    }

                    else -> pna.navigateTo(to)
                }
            }

            is NavigationDestination.MyAccountNewsletters -> {
                when (from) {
                    // With no prior navigation, the newsletter page opens in the browser instead
                    // of in the app.
                    null -> {
                        externalApplicationsOpener.openBrowser(url = to.url)
                    }

                    else -> pna.navigateTo(to)
                }
            }

            is NavigationDestination.MyAccountNotifications -> {
                when (from) {
                    null -> {
                        externalApplicationsOpener.openBrowser(url = to.url)
                    }

                    else -> pna.navigateTo(to)
                }
            }

            is NavigationDestination.MyAccountOrders -> {
                when (from) {
                    // A Checkout origin is treated like a fresh entry, so the chain is rebuilt
                    // from the first entry instead of being pushed above the checkout.
                    null, is NavigationDestination.Checkout ->
                        pna.resetToFirst {
                            it.navigateToTopLevel(NavigationDestination.Homepage(clearBackStack = true))
                            it.showDestinations(
                                dests = arrayOf(NavigationDestination.MyAccount, to),
                                overlayType = OverlayType.FULLSCREEN(),
                            )
                        }

                    is NavigationDestination.MyAccountOrderCancel -> pna.popCurrent()
                    else -> pna.navigateTo(to)
                }
            }

            is NavigationDestination.MyAccountOrderDetails -> {
                pna.navigateTo(to)
            }

            is NavigationDestination.MyAccountOrderCancel -> {
                // The cancel screen replaces whatever is current. Orders then pops it (see
                // MyAccountOrders) instead of stacking a second Orders entry.
                pna.replaceCurrent(to)
            }

            is NavigationDestination.MyAccountPushNotifications -> {
                when (from) {
                    null -> pna.resetToFirst {
                        it.navigateToTopLevel(NavigationDestination.Homepage(clearBackStack = true))
                        it.showDestinations(
                            dests = arrayOf(NavigationDestination.MyAccount, to),
                            overlayType = OverlayType.FULLSCREEN(),
                        )
                    }

                    else -> pna.navigateTo(to)
                }
            }

            is NavigationDestination.DefaultWebView -> pna.navigateTo(to)

            is NavigationDestination.Logout -> {
                // No-op
            }

            is NavigationDestination.CookieBanner -> {
                // The banner cannot be dismissed by the user. Its flag stays set until
                // dismissOverlay clears it.
                cookieBannerShowing = true
                pna.showDestination(to, OverlayType.MEDIUM(), dismissible = false)
            }

            is NavigationDestination.CookieDetails -> {
                pna.navigateTo(NavigationDestination.CookieDetails)
            }

            is NavigationDestination.DataCapture -> {
                pna.showDestination(to, OverlayType.FULLSCREEN())
            }

            is NavigationDestination.DraveriaGroupWebsite -> {
                externalApplicationsOpener.openBrowser(url = to.url)
            }

            is NavigationDestination.ExternalWebBrowser -> {
                externalApplicationsOpener.openBrowser(url = to.url)
            }

            is NavigationDestination.NotSupportedScheme -> {
                externalApplicationsOpener.openInExternalApp(to.uri)
            }

            is NavigationDestination.FileChooser -> {
                // If either cast fails, the method returns without dispatching, so nothing is
                // shown and the callback is not called from here.
                @Suppress("UNCHECKED_CAST")
                val filePathCallback = to.filePathCallback as? ValueCallback<Array<Uri?>> ?: return

                val params = to.fileChooserParams as? WebChromeClient.FileChooserParams ?: return

                activityBridge.dispatch(FileChooserCommand.ShowFileChooser(filePathCallback, params))
            }

            is NavigationDestination.Dismiss -> {
                dismissOverlay(to)
            }

            is NavigationDestination.Back -> pna.popCurrent()
        }
    }

    /**
     * The cleanup in onOverlayDismissed runs in one of three ways. It runs right away if the
     * overlay is already gone. It runs through resetToFirst when a DataCapture overlay closes and
     * a consent value exists. Otherwise it runs after navigateBackOnce.
     */
    private fun dismissOverlay(to: NavigationDestination.Dismiss) {
        if (to.overlayStartDestination !is NavigationDestination.AppUpdate) {
            pna.canNavigateBack
        }

        // The stack handed to the callback shadows the pna getter inside this lambda.
        val onOverlayDismissed: (OverlayNavigation) -> Unit = { pna ->
            val dismissedDest = to.overlayStartDestination

            if (dismissedDest is NavigationDestination.Login || dismissedDest is NavigationDestination.Registration) {
                val action = pendingAction
                // The action is cleared before it is invoked, so a new pendingAction set while it
                // runs is not wiped out.
                pendingAction = null
                if (action != null && userRepository.userFlow.value != null) {
                    action.invoke()
                }
            }

            if (cookieBannerShowing && !pna.canNavigateBack) {
                cookieBannerShowing = false
                val dest = pendingDestination
                pendingDestination = null
                if (dest != null) {
                    onNavigationChanged(dest, null)
                }
            }

            if (appUpdateShowing && to.overlayStartDestination is NavigationDestination.AppUpdate) {
                appUpdateShowing = false
            }
        }

        when {
            to.alreadyDismissed -> onOverlayDismissed(pna)
            to.overlayStartDestination is NavigationDestination.DataCapture &&
                    cookieConsentRepository.observeConsent().value != null -> {
                pna.resetToFirst(onOverlayDismissed)
            }

            else -> pna.navigateBackOnce(onOverlayDismissed)
        }
    }

    private fun runWithLoginCheck(to: NavigationDestination, from: NavigationDestination?, action: () -> Unit) {
        when {
            // A target that needs login runs the action now if a user exists. Otherwise it goes
            // through runAfterNavigation.
            to.requiresLogin() && userRepository.userFlow.value == null -> {
                runAfterNavigation(from, action)
            }

            else -> action()
        }
    }

    fun start() {
        // Resetting first means a restart cannot inherit parked requests or stale gate flags.
        reset()
        // The first tab comes from the flag that routeDestination persists: Cop if it was the last
        // tab shown, Homepage otherwise.
        pna.navigateToTopLevel(
            if (isClubTheLatestDisplayedTab.readFlag()) {
                NavigationDestination.Cop()
            } else {
                NavigationDestination.Homepage()
            }
        )

        if (cookieConsentRepository.observeConsent().value == null) {
            // With no stored consent, the banner is routed with a null origin. It is not parked,
            // because reset just cleared cookieBannerShowing.
            onNavigationChanged(NavigationDestination.CookieBanner, null)
        }
    }

    private fun reset() {
        pendingAction = null
        cookieBannerShowing = false
        pendingDestination = null
        appUpdateShowing = false
    }

    private val pna: OverlayNavigation
        get() = pnaProvider.get()

    private fun routeAuthDestination(to: NavigationDestination, from: NavigationDestination?) {
        // Returns early when isLogin() is false for the target.
        if (!to.isLogin()) return

        // On a tablet, a Login that does not come from Registration is turned into Registration.
        // On a phone, navigateRegistration is always false.
        val isRegistration = to is NavigationDestination.Login && from !is NavigationDestination.Registration
        val navigateRegistration = isRegistration && configuration.device.isTablet

        when {
            // Inside the auth flow, switching between Login and Registration, or into or out of
            // ResetPasswordEmailSent, replaces the current screen. ResetPassword is pushed, and so
            // is Login coming back from ResetPassword.
            from != null && from.isLogin() -> {
                pna.canNavigateBack
                val isRegistrationFlow = to is NavigationDestination.Login && from is NavigationDestination.Registration ||
                        to is NavigationDestination.Registration && from is NavigationDestination.Login
                val isResetPasswordFlow = to is NavigationDestination.ResetPassword ||
                        to is NavigationDestination.Login && from is NavigationDestination.ResetPassword
                val isResetPasswordEmailSentFlow = to is NavigationDestination.ResetPasswordEmailSent ||
                        to is NavigationDestination.Login && from is NavigationDestination.ResetPasswordEmailSent

                when {
                    isRegistrationFlow || isResetPasswordEmailSentFlow -> pna.replaceCurrent(to)

                    isResetPasswordFlow -> pna.navigateTo(to)
                    navigateRegistration -> pna.navigateTo(NavigationDestination.Registration(from = from))
                    else -> pna.navigateTo(to)
                }
            }

            // Example: a tablet with to = Login and from = Homepage, where from.isLogin() is
            // false. Registration(from = Homepage) opens as a large floating overlay instead of
            // Login.
            navigateRegistration -> pna.showDestination(
                dest = NavigationDestination.Registration(from = from),
                overlayType = OverlayType.LARGE(isFloatingOnTablet = true)
            )

            else -> pna.showDestination(
                dest = to,
                overlayType = OverlayType.LARGE(isFloatingOnTablet = true)
            )
        }
    }

    /**
     * Holds every dependency except the stack provider, which create takes, so the provider can be
     * supplied at creation time.
     */
    class Factory(
        private val externalApplicationsOpener: ExternalNavigator,
        private val deeplinkParser: DeepLinkResolver,
        private val saveIsClubTheLatestDisplayedTab: ClubFlagWriter,
        private val isClubTheLatestDisplayedTab: PersistedFlagReader,
        private val configuration: Configuration2,
        private val userRepository: UserAuthRepository,
        private val cookieConsentRepository: TrackingConsentSource,
        private val activityBridge: WebFileChooser,
    ) {
        fun create(pnaProvider: Provider<OverlayNavigation>): MainNavigator = MainNavigator(
            pnaProvider = pnaProvider,
            externalApplicationsOpener = externalApplicationsOpener,
            deeplinkParser = deeplinkParser,
            saveIsClubTheLatestDisplayedTab = saveIsClubTheLatestDisplayedTab,
            isClubTheLatestDisplayedTab = isClubTheLatestDisplayedTab,
            configuration = configuration,
            userRepository = userRepository,
            cookieConsentRepository = cookieConsentRepository,
            activityBridge = activityBridge,
        )
    }
}
