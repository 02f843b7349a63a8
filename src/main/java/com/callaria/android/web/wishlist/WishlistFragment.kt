/*
 * Hosts the wishlist web page inside the shop web container and turns messages from that page into
 * native navigation, analytics and refresh actions. initViews gets a wishlist view model with the
 * activity as owner and cart-info and session view models with the application as owner, then
 * watches session state to refresh or reload the page after login. onWebBridgeAction routes each
 * bridge message to a helper, and most helpers post their work through activity?.runOnUiThread, so
 * nothing runs while the fragment has no activity. The page URL is the one delivered by a fragment
 * result when present, otherwise the shop's default wishlist URL. The app-bar binding exists only
 * between onCreateView and onDestroyView.
 */
package com.callaria.android.web.wishlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import analytics.club.ShopAnalyticsEvent
import analytics.club.ShopScreen
import app.nav.NavigationDirections
import app.nav.StyleIds
import app.bottomnav.BottomNavAction
import cartinfo.GetCartInfo as GetCartInfoAction
import cartinfo.CartInfoViewModel
import com.callaria.android.web.entities.ShareChannel
import com.callaria.android.domain.navigation.RouterEvent
import com.callaria.android.web.ShopWebFragment
import app.binding2.AppBarWithProgressBinding
import de.draveria.shared.domain.analytics.segment.ShopScreenType
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import de.draveria.shared.view.DraveriaAppBarLayout
import javax.inject.Inject
import app.menu3.SessionViewModel
import shop.ShareLauncher
import app.ui.SnackbarHelper
import app.user.menu.UserViewState
import bridge.WebBridge
import webmessage.WebMessageAction
import app.wishlist2.Refresh
import shop.wishlist.viewmodel.WishlistViewModel2

class WishlistFragment : ShopWebFragment(), WebBridge {

    private var appBarBinding: AppBarWithProgressBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val requireBinding: AppBarWithProgressBinding
        get() = appBarBinding!!

    lateinit var wishlistViewModel: WishlistViewModel2

    lateinit var cartInfoViewModel: CartInfoViewModel

    lateinit var userViewModel: SessionViewModel

    @Inject
    lateinit var sharingManager: ShareLauncher

    private var wishlistUrl: String? = null
    private var toolbarHidden: Boolean = false
    override val isWebAccessEnabled get() = toolbarHidden

    // region Webclient methods
    override fun onPageLoaded(url: String) {
        // Every finished page load is tracked as a wishlist screen view carrying the loaded URL.
        segmentAnalytics.track(ShopScreen.UrlScreen.WishList(url))
    }

    override fun initViews() {
        super.initViews()

        // The activity is passed as owner, so this view model is not tied to this fragment's own
        // lifecycle.
        wishlistViewModel = viewModelBuilder
            .get(viewModelFactory, requireActivity(), WishlistViewModel2::class.java)
        wishlistViewModel.loadUrl()

        cartInfoViewModel = viewModelBuilder
            .get(
                viewModelFactory,
                requireActivity().application as ViewModelStoreOwner,
                CartInfoViewModel::class.java
            )
        cartInfoViewModel.setAppSpace(appSpace)

        userViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity().application as ViewModelStoreOwner,
            SessionViewModel::class.java
        )
        // Observing with viewLifecycleOwner stops delivery after onDestroyView, when
        // requireBinding would throw; null states are skipped.
        userViewModel.observeViewState().observe(viewLifecycleOwner) {
            it?.let(::renderUserState)
        }
        userViewModel.loadUrl()
    }

    override fun handleRouterEvent(routerEvent: RouterEvent): Boolean {
        // Consuming the wishlist-tab event keeps the base class from handling it while this screen
        // is showing; every other event falls through.
        if (routerEvent is RouterEvent.ToWishlistTab) return true
        return super.handleRouterEvent(routerEvent)
    }

    /**
     * One state can trigger several steps: an error snackbar, then a forced wishlist refresh plus
     * a page load after login, then a WebView reload.
     */
    fun renderUserState(userViewState: UserViewState) {
        userViewState.error?.let { SnackbarHelper.showText(requireBinding.root, it) }
        if (userViewState.isAfterLogin) {
            wishlistViewModel.dispatch(Refresh(true))
            loadUrl()
        }
        if (userViewState.reloadWebView) reloadWebView()
    }

    private fun sendCloseEvent() {
        // Posting to the UI thread keeps view-model and navigation calls on the main thread; a
        // null activity drops the event.
        activity?.runOnUiThread {
            mainViewModel.onNavigationAction(BottomNavAction.CloseEvent)
        }
    }

    private fun requestCartRefresh() {
        activity?.runOnUiThread {
            cartInfoViewModel.dispatch(GetCartInfoAction(true, appSpace))
        }
    }

    private fun sendLoadingEvent() {
        activity?.runOnUiThread {
            mainViewModel.onNavigationAction(BottomNavAction.LoadingEvent())
        }
    }

    private fun openUrl(nextUrl: String) {
        activity?.runOnUiThread {
            routerViewModel.openLogin(nextUrl, null)
        }
    }

    private fun openProduct(sku: String) {
        // Tracking happens on the calling thread before the navigation is posted, with an empty
        // string as the third field.
        segmentAnalytics.track(
            ShopAnalyticsEvent.ProductClicked(
                ShopScreenType.WISHLIST,
                sku,
                ""
            )
        )
        activity?.runOnUiThread {
            findNavController().navigate(NavigationDirections.pdpAction(pdpSku = sku))
        }
    }

    private fun requestWishlistRefresh() {
        activity?.runOnUiThread { wishlistViewModel.dispatch(Refresh(true)) }
    }

    /**
     * With wishlistUrl set to "a", "a" is loaded; with it null, the provider's WEB_WISHLIST URL is
     * used.
     */
    override fun getTargetUrl() = wishlistUrl ?: shopUrlProvider.getUrl(ShopUrl.WEB_WISHLIST)
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key yields null, so if wishlistUrl was "a" it becomes null and the default URL
        // is loaded.
        setFragmentResultListener("result_listener_key_wishlist_url") { _, result ->
            val newWishlistUrl = result.getString("bundle_key_wishlist_url")
            // Delivering the same URL twice does not reload the page.
            if (newWishlistUrl != wishlistUrl) {
                wishlistUrl = newWishlistUrl
                loadUrl()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = AppBarWithProgressBinding.inflate(inflater, container, false).run {
        // Stored before setBinding so requireBinding is usable by anything setBinding triggers.
        this@WishlistFragment.appBarBinding = this
        // Hands the included progress view to the base class.
        setBinding(includedProgress)
        root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view reference; requireBinding throws from here on.
        appBarBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
    }

    private fun setupAppBar() = requireBinding.appBar.render(
        DraveriaAppBarLayout.Attributes(
            DraveriaAppBarLayout.Mode.Title(
                title = getString(StyleIds.wishlistTitle)
            )
        )
    )
    // endregion

    // region Show channels for sharing
    private fun showSharingChannels(channels: HashMap<String, ShareChannel>?) {
        activity?.runOnUiThread {
            // Null channels show no share sheet.
            channels?.let {
                sharingManager.share(channels)
            }
        }
    }
    // endregion

    // region Wishlist & Cart events
    private fun requestWishlistEvent() {
        activity?.runOnUiThread {
            // Tracks an add-to-cart event with an empty first field, credited to the wishlist
            // screen.
            segmentAnalytics.track(
                ShopAnalyticsEvent.ProductAddedToCart(
                    "", clickSource = ShopScreenType.WISHLIST
                )
            )
        }
    }
    // endregion

    // region Web bridge actions
    override fun onWebBridgeAction(webBridgeAction: WebMessageAction) {
        when (webBridgeAction) {
            // Only emits the close navigation action; any cart display happens in the code
            // handling that action.
            WebMessageAction.Event.CloseCurrentAndShowCart -> sendCloseEvent()
            is WebMessageAction.Event.ShowCheckout -> {
                activity?.runOnUiThread {
                    routerViewModel.openCheckout(webBridgeAction.url)
                }
            }
            is WebMessageAction.Event.ShowCdp -> sendLoadingEvent()
            is WebMessageAction.Event.ShowHome -> sendLoadingEvent()
            is WebMessageAction.Event.ShowLogin -> openUrl(webBridgeAction.nextUrl)
            is WebMessageAction.Event.ShowProduct -> openProduct(webBridgeAction.sku)
            is WebMessageAction.Event.Share -> showSharingChannels(webBridgeAction.channels)
            is WebMessageAction.Event.ShowOverlay -> {
                activity?.runOnUiThread {
                    routerViewModel.openWebOverlay(webBridgeAction.url)
                }
            }
            is WebMessageAction.RefreshCounter.RefreshCartCounter -> {
                // Both calls post to the UI thread in this order, so the analytics event is queued
                // before the forced cart-info refresh.
                requestWishlistEvent()
                requestCartRefresh()
            }
            is WebMessageAction.RefreshCounter.RefreshWishlistCounter -> requestWishlistRefresh()
            else -> super.onWebBridgeAction(webBridgeAction)
        }
    }
    // endregion
}
