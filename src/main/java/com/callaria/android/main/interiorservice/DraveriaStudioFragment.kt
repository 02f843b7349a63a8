/*
 * Shows a shop web page inside an app bar container and turns messages sent by the page into
 * native navigation and counter refreshes. onCreateView inflates the container and passes its
 * included content to the base through setBinding, then onViewCreated renders the app bar with a
 * back icon. initViews fetches cart and session view models scoped to the application and wishlist
 * and home view models scoped to the activity, so their state outlives this fragment.
 * onWebBridgeAction routes each page event to a helper that runs it on the UI thread and hands
 * every other action to the base class.
 */
package com.callaria.android.main.interiorservice

import app.bottomnav.BottomNavAction
import cartinfo.CartInfoViewModel
import bridge.WebBridge
import analytics.club.ShopScreen
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding2.AppBarContainerBinding
import app.home2.HomeViewModel
import app.menu3.SessionViewModel
import app.nav.DrawableRes
import app.nav.NavigationDirections
import app.nav.StyleIds
import app.wishlist2.Refresh
import cartinfo.GetCartInfo as GetCartInfoAction
import com.callaria.android.web.ShopWebFragment
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import de.draveria.shared.view.DraveriaAppBarLayout
import shop.wishlist.viewmodel.WishlistViewModel2
import studio.DraveriaStudioFragmentArgs
import webmessage.WebMessageAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class DraveriaStudioFragment : ShopWebFragment(), WebBridge {

    private val navArgs: DraveriaStudioFragmentArgs by navArgs()

    private var appBarBinding: AppBarContainerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val requireBinding: AppBarContainerBinding get() = appBarBinding!!

    /**
     * Set in initViews; reading one before that throws UninitializedPropertyAccessException.
     */
    lateinit var wishlistViewModel: WishlistViewModel2
    lateinit var cartInfoViewModel: CartInfoViewModel
    lateinit var studioViewModel: SessionViewModel

    override fun onPageLoaded(url: String) {
        segmentAnalytics.track(ShopScreen.UrlScreen.DraveriaStudio(url))
    }

    override fun initViews() {
        super.initViews()
        // Throws ClassCastException if the application does not implement ViewModelStoreOwner.
        cartInfoViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity().application as ViewModelStoreOwner,
            CartInfoViewModel::class.java
        )
        wishlistViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity(),
            WishlistViewModel2::class.java
        )
        studioViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity().application as ViewModelStoreOwner,
            SessionViewModel::class.java
        )

        // mainViewModel comes from the base class; sendBackEvent and sendCloseEvent post
        // navigation actions to it.
        mainViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity(),
            HomeViewModel::class.java
        )
    }

    /**
     * A url passed as a navigation argument wins; only when it is null is the provider's studio
     * url loaded.
     */
    override fun getTargetUrl(): String = navArgs.url ?: shopUrlProvider.getUrl(ShopUrl.WEB_DRAVERIA_STUDIO)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        appBarBinding = AppBarContainerBinding.inflate(inflater, container, false)
        setBinding(requireBinding.includedContent)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        appBarBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.appBar.render(
            DraveriaAppBarLayout.Attributes(
                mode = DraveriaAppBarLayout.Mode.Icon(
                    iconDrawableRes = DrawableRes.navigationIcon,
                    title = getString(StyleIds.appBarTitle)
                ),
                onIconClickListener = {
                    requireActivity().onBackPressed()
                }
            )
        )
    }

    /**
     * Despite its name, this posts BottomNavAction.CloseEvent to mainViewModel.
     */
    private fun sendBackEvent() {
        // If the fragment is detached, activity is null and the action is dropped silently;
        // runOnUiThread runs at once on the UI thread and otherwise posts the block there.
        activity?.runOnUiThread {
            mainViewModel.onNavigationAction(BottomNavAction.CloseEvent)
        }
    }

    /**
     * Despite its name, this posts a new BottomNavAction.LoadingEvent.
     */
    private fun sendCloseEvent() {
        activity?.runOnUiThread {
            mainViewModel.onNavigationAction(BottomNavAction.LoadingEvent())
        }
    }

    private fun showCartInfo() {
        activity?.runOnUiThread {
            cartInfoViewModel.dispatch(GetCartInfoAction(true, appSpace))
        }
    }

    private fun showWishlist() {
        activity?.runOnUiThread {
            wishlistViewModel.dispatch(Refresh(true))
        }
    }

    private fun openNextUrl(nextUrl: String) {
        activity?.runOnUiThread {
            // Hands the page's next url to the router's login flow, passing null as the second
            // argument.
            routerViewModel.openLogin(nextUrl, null)
        }
    }

    private fun openProduct(sku: String) {
        activity?.runOnUiThread {
            // Navigates with the shared pdp action, passing only the sku.
            findNavController().navigate(
                NavigationDirections.pdpAction(
                    pdpSku = sku
                )
            )
        }
    }

    override fun onWebBridgeAction(webBridgeAction: WebMessageAction) {
        when (webBridgeAction) {
            // Matched by equality, since this event is a single object rather than a type with
            // data.
            WebMessageAction.Event.CloseCurrentAndShowCart -> {
                sendBackEvent()
            }

            is WebMessageAction.Event.ShowCheckout -> {
                activity?.runOnUiThread {
                    routerViewModel.openCheckout(webBridgeAction.url)
                }
            }

            is WebMessageAction.Event.ShowHome -> {
                // ShowHome and ShowCdp both end in the same LoadingEvent, and neither reads its
                // event's data.
                sendCloseEvent()
            }

            is WebMessageAction.Event.ShowCdp -> {
                sendCloseEvent()
            }

            is WebMessageAction.Event.ShowOverlay -> {
                activity?.runOnUiThread {
                    routerViewModel.openWebOverlay(webBridgeAction.url)
                }
            }

            is WebMessageAction.Event.ShowLogin -> {
                openNextUrl(webBridgeAction.nextUrl)
            }

            is WebMessageAction.Event.ShowProduct -> {
                openProduct(webBridgeAction.sku)
            }

            is WebMessageAction.RefreshCounter.RefreshCartCounter -> {
                showCartInfo()
            }

            is WebMessageAction.RefreshCounter.RefreshWishlistCounter -> {
                showWishlist()
            }

            else -> {
                // Every action not matched above, including unlisted events, is left to the base
                // class.
                super.onWebBridgeAction(webBridgeAction)
            }
        }
    }

    companion object
}
