/*
 * Hosts the shopping cart web page inside a ShopWebFragment and maps the page's bridge actions
 * onto app navigation and view-model updates. When the view is created, it inflates the layout,
 * gives the web container to the base class and configures the app bar. initViewModels obtains
 * activity-scoped cart and wishlist view models and triggers their loads. It also obtains an
 * application-scoped user view model whose messages can force a reload. handleWebBridgeAction
 * posts UI work to the main thread and passes unhandled actions to the base class, and onResume
 * consumes a refresh flag set from the web bridge.
 */
package com.callaria.android.web.cart

import account.UserViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import cart.CartViewModel
import cartaction.LoadCart
import cartstate.CartViewModelHolder
import com.callaria.android.domain.navigation.RouterEvent
import com.callaria.android.domain.url.ShopUrl
import com.callaria.android.web.ShopWebFragment
import databinding.FragmentCartWebBinding
import de.draveria.shared.view.DraveriaAppBarLayout
import navigation.NavigationAction
import shop.NavGraphDirections
import shop.R
import tracking.ScreenEvent
import user.UserMessage
import webbridge.WebBridgeAction
import wishlist.WishlistViewModel
import wishlistaction.LoadWishlist

class CartWebFragment : ShopWebFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; getCartBinding throws outside that
     * window.
     */
    private var cartBinding: FragmentCartWebBinding? = null

    lateinit var cartViewModelHolder: CartViewModelHolder

    lateinit var cartViewModel: CartViewModel

    lateinit var wishlistViewModel: WishlistViewModel

    lateinit var userViewModel: UserViewModel

    override val refreshEnabled: Boolean = false

    override val initialUrl: String
        get() = urlProvider().getUrl(ShopUrl.WEB_CART)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        cartBinding = FragmentCartWebBinding.inflate(inflater, container, false)
        setWebContainer(getCartBinding().webFragmentContainer)

        return getCartBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding lets the destroyed view
        // hierarchy be released.
        cartBinding = null
    }

    override fun onResume() {
        super.onResume()

        // compareAndSet reads and clears the flag in one step, so one SetFlag from the bridge
        // causes exactly one reload on the next resume.
        if (applicationFlags().refreshRequired().compareAndSet(true, false)) {
            reloadWebView()
            refreshWebContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppBar()
    }

    override fun initViewModels() {
        super.initViewModels()

        // Activity scope shares cart and wishlist state with other fragments of the same activity;
        // a load is issued each time view models are initialised.
        cartViewModel = viewModelProvider()
            .activityViewModel(viewModelFactory(), requireActivity(), CartViewModel::class.java)
        cartViewModel.handleCartAction(LoadCart(true))

        wishlistViewModel = viewModelProvider()
            .activityViewModel(viewModelFactory(), requireActivity(), WishlistViewModel::class.java)
        wishlistViewModel.handleWishlistAction(LoadWishlist(true))

        // Scoped to the Application cast as ViewModelStoreOwner, so this view model outlives the
        // activity; the cast throws if the application does not implement that interface.
        userViewModel = viewModelProvider()
            .storeOwnerViewModel(
                viewModelFactory(),
                requireActivity().application as ViewModelStoreOwner,
                UserViewModel::class.java
            )

        // Observed with viewLifecycleOwner, so messages stop arriving once the view is destroyed.
        userViewModel.userMessages().observe(viewLifecycleOwner) {
            handleCartMessage(it)
        }
    }

    override fun handleRouterEvent(routerEvent: RouterEvent): Boolean {
        when (routerEvent) {
            is RouterEvent.Home -> {
                // Home is consumed here with true and never reaches the base class while the cart
                // is shown.
                return true
            }
        }

        return super.handleRouterEvent(routerEvent)
    }

    override fun openUrl(url: String) {
        // Only records a screen-tracking event for the URL; nothing is loaded here.
        screenTracker().track(ScreenEvent.Web.Cart(url))
    }

    /*****
     * Cart handling
     *****/

    private fun handleCartMessage(message: UserMessage) {
        if (message.shouldRefresh()) {
            reloadWebView()
            refreshWebContent()
        }
    }

    private fun setupAppBar() {
        getCartBinding().appBarLayout.configure(
            DraveriaAppBarLayout.Configuration(
                DraveriaAppBarLayout.Title.Text(getString(R.string.shop_shopping_cart))
            )
        )
    }

    override fun handleWebBridgeAction(webBridgeAction: WebBridgeAction) {
        // Branches that touch navigation or view models go through activity?.runOnUiThread,
        // because bridge calls can arrive off the main thread; if the fragment has no activity,
        // the action is silently dropped.
        when (webBridgeAction) {
            WebBridgeAction.Navigation.Ignore -> {
                // do nothing
            }
            is WebBridgeAction.Navigation.OpenRedirect -> {
                activity?.runOnUiThread {
                    routerViewModel().redirect(webBridgeAction.url)
                }
            }
            is WebBridgeAction.Navigation.Dismiss -> {
                // Dismiss and Close behave the same: both send a Dismiss navigation action.
                dismissCart()
            }
            is WebBridgeAction.Navigation.Close -> {
                dismissCart()
            }
            is WebBridgeAction.Navigation.OpenUrl -> {
                openNextUrl(webBridgeAction.url)
            }
            is WebBridgeAction.Navigation.OpenProduct -> {
                openProductPage(webBridgeAction.sku)
            }
            is WebBridgeAction.Navigation.Route -> {
                activity?.runOnUiThread {
                    routerViewModel().routeTo(webBridgeAction.url)
                }
            }
            is WebBridgeAction.Loading.Show -> {
                // Show triggers a cart reload through the view model, not a loading indicator in
                // this fragment.
                showCartLoading()
            }
            is WebBridgeAction.Loading.Refresh -> {
                // Refresh reloads the wishlist data, not the web page itself.
                refreshWebContent()
            }
            else -> {
                // Any action not matched above, including bridge action types this fragment does
                // not know, falls back to ShopWebFragment.
                super.handleWebBridgeAction(webBridgeAction)
            }
        }
    }

    private fun dismissCart() {
        activity?.runOnUiThread {
            // Dismissal is delegated to the navigation view model instead of popping the back
            // stack here.
            navigationViewModel().onNavigationAction(NavigationAction.Dismiss())
        }
    }

    private fun openNextUrl(nextUrl: String) {
        activity?.runOnUiThread {
            routerViewModel().loadUrl(nextUrl, null)
        }
    }

    private fun showCartLoading() {
        activity?.runOnUiThread {
            cartViewModel.handleCartAction(LoadCart(true))
        }
    }

    private fun refreshWebContent() {
        activity?.runOnUiThread {
            wishlistViewModel.handleWishlistAction(LoadWishlist(true))
        }
    }

    private fun openProductPage(sku: String) {
        activity?.runOnUiThread {
            // Navigates within this fragment's nav graph to the product screen for the given SKU.
            findNavController().navigate(
                NavGraphDirections.openProduct(sku = sku)
            )
        }
    }

    /*****
     * General
     *****/

    private fun getCartBinding(): FragmentCartWebBinding = cartBinding!!

    companion object
}
