/*
 * Connects router events and fragment results to navigation for shop screens. Events from the
 * shared routerViewModel go through handleRouterEvent, which either navigates the NavController or
 * asks the activity-scoped HomeViewModel to switch bottom-nav tabs. Any event it declines is
 * passed on to the host activity. mainViewModel is only set in initViews, so events can be handled
 * only after initViews has run. onStart listens for deeplink, SKU and app-link results and turns
 * them into routing or navigation.
 */
package com.callaria.android.base

import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.bottomnav.BottomNavAction
import com.callaria.android.domain.navigation.DeeplinkType
import com.callaria.android.domain.navigation.RouterEvent
import de.draveria.shared.withLocale
import app.home2.HomeViewModel
import nav.AnimIds
import app.nav.ColorIds
import app.nav.NavigationDirections
import app.nav.StyleIds
import shop.RouterEventHandler

abstract class ShopDeeplinkFragment : ShopBaseActivity2() {

    /**
     * Accessing this before initViews assigns it throws, because the property is lateinit.
     */
    protected lateinit var mainViewModel: HomeViewModel

    /**
     * Returns true if the event was handled by this fragment.
     */
    open fun handleRouterEvent(routerEvent: RouterEvent): Boolean {
        // Each branch handled here returns true. An overriding subclass can handle its own events
        // first and call super for the rest.
        when (routerEvent) {
            is RouterEvent.ToPlp -> {
                val builder = NavOptions.Builder()
                builder.setEnterAnim(AnimIds.enter)
                builder.setExitAnim(AnimIds.exit)
                // Pop-enter reuses the exit animation rather than a separate one.
                builder.setPopEnterAnim(AnimIds.exit)
                builder.setPopExitAnim(AnimIds.popExit)

                // The pop is inclusive, so ColorIds.popUpDestination is removed from the back
                // stack as well, and pressing back skips it.
                if (routerEvent.popCurrentScreen) {
                    builder.setPopUpTo(ColorIds.popUpDestination, true)
                }
                findNavController().navigate(
                    NavigationDirections.plpAction(
                        routerEvent.url,
                        routerEvent.title,
                        routerEvent.plpOrigin.name,
                        routerEvent.query,
                        routerEvent.shouldMapCategoryFilters,
                        routerEvent.originalPlpUrl
                    ),
                    builder.build()
                )
                return true
            }
            is RouterEvent.ToNewProducts -> {
                // The title is resolved in the locale from localeManager, not the context's
                // default, so it follows the app's chosen language.
                findNavController().navigate(
                    NavigationDirections.plpAction(
                        routerEvent.url,
                        requireContext().withLocale(localeManager.getLocale())
                            .getString(StyleIds.newProductsTitle)
                    )
                )
                return true
            }
            is RouterEvent.ToPdp -> {
                findNavController().navigate(
                    NavigationDirections.pdpAction(
                        pdpUrl = routerEvent.url
                    )
                )
                return true
            }
            RouterEvent.ToLooks -> {
                findNavController().navigate(
                    NavigationDirections.llpAction()
                )
                return true
            }
            is RouterEvent.ToVeldeNor -> {
                // With single-top, if this destination is already on top of the back stack it is
                // reused instead of a second copy being pushed.
                val options = NavOptions.Builder().setLaunchSingleTop(true).build()
                findNavController().navigate(NavigationDirections.ldpAction(routerEvent.url), options)
                return true
            }
            is RouterEvent.ToFilteredLookList -> {
                findNavController().navigate(
                    NavigationDirections.llpAction(
                        routerEvent.room,
                        routerEvent.style
                    )
                )
                return true
            }
            RouterEvent.ToRoot -> {
                findNavController().navigate(NavigationDirections.getDefaultAction())
                return true
            }
            RouterEvent.ToInbox -> {
                // Tab changes go through mainViewModel instead of the NavController, so whatever
                // observes that model performs the switch.
                mainViewModel.onNavigationAction(BottomNavAction.OpenInbox)
                return true
            }
            RouterEvent.ToWishlistTab -> {
                mainViewModel.onNavigationAction(BottomNavAction.OpenWishlist())
                return true
            }
            is RouterEvent.ToLookWishlist -> {
                mainViewModel.onNavigationAction(BottomNavAction.OpenWishlist(url = routerEvent.url))
                return true
            }
            is RouterEvent.ToDraveriaStudio -> {
                findNavController().navigate(
                    NavigationDirections.studioAction(
                        url = routerEvent.url
                    )
                )
                return true
            }
            else -> {
                // Returning false lets the observer in initViews forward the event to the
                // activity.
                return false
            }
        }
    }

    override fun initViews() {
        super.initViews()

        // Using requireActivity() as the owner scopes the model to the activity, so fragments in
        // the same activity share one instance.
        mainViewModel = viewModelBuilder
            .get(viewModelFactory, requireActivity(), HomeViewModel::class.java)

        // Binding to viewLifecycleOwner stops delivery when the view is destroyed, and the
        // observer is added again each time initViews runs.
        routerViewModel.liveEvents.observe(viewLifecycleOwner) {
            // A declined event goes to the activity only if it implements RouterEventHandler;
            // otherwise nothing handles it.
            if (!handleRouterEvent(it)) {
                (activity as? RouterEventHandler)?.onRouterEvent(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A new listener for the same key replaces the previous one, so registering again on every
        // start does not stack duplicates.
        setFragmentResultListener("result_listener_key_deep_link") { _, bundle ->
            bundle.getString("deeplink_uri")?.let { uri ->
                val referrer = bundle.getString("deeplink_referrer")
                // The referrer may be null, and the club flag defaults to false when it is absent.
                // A result without a URI is ignored.
                val comingFromClub = bundle.getBoolean("coming_from_club_extra", false)
                routerViewModel.processUrl(
                    uri, referrer, DeeplinkType.EXTERNAL,
                    extraArgs = mapOf("coming_from_club_extra" to comingFromClub)
                )
            }
        }

        // The SKU result navigates straight to the product page without going through the router.
        setFragmentResultListener("result_listener_key_product_sku") { _, bundle ->
            bundle.getString("PRODUCT_SKU_RESULT_KEY")?.let { sku ->
                findNavController().navigate(
                    NavigationDirections.pdpAction(
                        pdpSku = sku
                    )
                )
            }
        }

        setFragmentResultListener("result_listener_key_app_link") { _, bundle ->
            val appLinkPath = bundle.getString("app_link_bundle_key") ?: return@setFragmentResultListener
            handleAppLink(appLinkPath)
        }
    }

    private fun handleAppLink(appLinkPath: String) {
        // Only the "categories" path navigates; any other path does nothing.
        when (appLinkPath) {
            "categories" -> {
                findNavController().navigate(
                    NavigationDirections.categoryTreeAction()
                )
            }
        }
    }
}
