/*
 * Hosts the shop's bottom navigation bar above a nested NavHostFragment and keeps the tab items,
 * badges, back handling and a club sales tooltip in sync with four view models. The view models
 * are obtained in initViews. HomeViewModel's component list drives renderBottomNavigation, which
 * rebuilds the menu and, with merged cart on, replaces the cart tab with a custom view that
 * handleCartInfo later updates. Tab taps and navigation actions both re-register the back-press
 * callback, and results posted to this fragment are forwarded into the nav host's child fragment
 * manager under new keys. The slide show and hide behaviour is handed to a ViewSlideAnimator.
 */
package com.callaria.android.main

import app.user.menu.UserViewState
import analytics.club.ShopAnalyticsEvent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.bottomnav.BottomNavItem
import app.bottomnav.BottomNavType
import app.bottomnav.BottomNavigationItemMapper
import cartinfo.CartInfoViewModel
import cartinfo.CartInfoViewState
import cartinfo.EmptyCartInfoAction
import cartinfo.GetCartInfo as GetCartInfoAction
import cartnav.CartNavItemBinding
import com.braze.ui.support.removeViewFromParent
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.callaria.android.base.ShopBaseActivity2
import app.binding2.BottomBarScreenBinding
import de.draveria.shared.domain.analytics.segment.ShopScreenType
import de.draveria.shared.fadeOut
import de.draveria.shared.isEspressoPresent as isEspressoTest
import de.draveria.shared.loadDrawable
import de.draveria.shared.setMargins as setMarginsTo
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.fadeIn
import de.draveria.shared.view.bottomnav.BadgeView
import de.draveria.shared.view.bottomnav.CartBottomNavItem
import de.draveria.shared.view.web.cart.CartWebFragment
import javax.inject.Provider
import app.home2.ClubSwitcher
import app.home2.HomeViewModel
import javax.inject.Inject
import app.slider.events.CompletionListener
import main.mvi.BottomNavigationItemClicked
import main.mvi.ClubSpaceStatus
import main.mvi.MainViewState
import app.bottomnav.BottomNavAction
import app.bottomnav.BottomNavComponent
import app.preferences3.AppSettings
import app.login.state.GetMenu
import app.nav.NavigationDirections
import shop.R
import view.transition.SlideAnimator
import view.transition.SlideVisibilityCallback
import view.transition.ViewSlideAnimator
import ui.R as UiR
import app.ui.util.getNavigationItemView
import de.draveria.shared.screenWidth
import urls.ShopUrlProvider
import app.menu3.SessionViewModel
import app.core.mvi.hasElements
import webview.WebViewProvider
import shop.wishlist.viewmodel.WishlistViewModel2
import app.wishlist2.Refresh
import app.wishlist2.WishlistViewState

/**
 * Implements SlideVisibilityCallback and SlideAnimator; show, hide and release only forward to the
 * delegate, while the callbacks act on the bottom navigation view.
 */
class MainFragment :
    ShopBaseActivity2(),
    SlideVisibilityCallback,
    SlideAnimator {

    @Inject
    lateinit var tabNavigationFactory: ShopUrlProvider

    @Inject
    lateinit var webViewProvider: WebViewProvider

    @Inject
    lateinit var shopSpaceSwitcher: ClubSwitcher

    /**
     * Read through the provider on every render and every cart state, so a changed value applies
     * from the next call.
     */
    @Inject
    lateinit var isMergedCart: Provider<Boolean>

    private lateinit var mainViewModel: HomeViewModel

    private lateinit var wishlistViewModel: WishlistViewModel2

    private lateinit var userViewModel: SessionViewModel

    private lateinit var cartInfoViewModel: CartInfoViewModel

    /**
     * Set in onCreateView; getBinding throws if it is read before that.
     */
    private var binding: BottomBarScreenBinding? = null

    @Inject
    lateinit var sharedAppsDataPersistence: AppSettings

    @Inject
    lateinit var bottomNavigationItemMapper: BottomNavigationItemMapper

    /**
     * Only set when merged cart replaces the cart tab; while it is null, getCartBottomNavItem
     * returns null and cart timer updates are skipped.
     */
    private var cartNavItemBinding: CartNavItemBinding? = null

    /**
     * Kept so that registerBackPressedCallback can remove the previous callback before adding a
     * new one.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    private val delegate = ViewSlideAnimator()

    /**
     * Resolved on first use and cached; the cast requires a NavHostFragment in the child fragment
     * manager under fragmentContainer.
     */
    private val navController by lazy {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        navHostFragment.navController
    }

    fun getBinding() = binding!!

    override fun initViews() {
        super.initViews()
        // Session and cart info view models are scoped to the application object cast to
        // ViewModelStoreOwner, so their state outlives this activity; home and wishlist are scoped
        // to the activity. All observers use viewLifecycleOwner, so this must run while the view
        // exists.
        userViewModel =
            viewModelBuilder.get(
                viewModelFactory,
                requireActivity().application as ViewModelStoreOwner,
                SessionViewModel::class.java
            ).apply {
                observeViewState().observe(viewLifecycleOwner, ::processViewState)
            }

        cartInfoViewModel =
            viewModelBuilder.get(
                viewModelFactory,
                requireActivity().application as ViewModelStoreOwner,
                CartInfoViewModel::class.java
            )
                .apply {
                    observeViewState().observe(viewLifecycleOwner, ::handleCartInfo)
                }
        mainViewModel =
            viewModelBuilder.get(viewModelFactory, requireActivity(), HomeViewModel::class.java)
                .apply {
                    getNavigationAction().observe(viewLifecycleOwner, ::handleMainAction)
                    // Loading is started before the observer is added; the LiveData then hands the
                    // component list to renderBottomNavigation.
                    loadBottomNavComponents()
                    getBottomNavComponents().observe(viewLifecycleOwner, ::renderBottomNavigation)
                    observeViewState().observe(
                        viewLifecycleOwner,
                        ::handleClubSalesState
                    )
                }

        wishlistViewModel =
            viewModelBuilder
                .get(viewModelFactory, requireActivity(), WishlistViewModel2::class.java)
                .apply {
                    observeViewState()
                        .observe(viewLifecycleOwner) { state ->
                            handleWishlistInfo(state)
                        }
                }
        // Called after the observer is attached, so the resulting wishlist state reaches
        // handleWishlistInfo.
        wishlistViewModel.loadUrl()
    }

    /**
     * Each flag is checked on its own. When loadingMenu and isLoggedIn are both true, the wishlist
     * refresh and the cart info request are each dispatched twice.
     */
    private fun processViewState(viewState: UserViewState) {
        if (viewState.isLogoutSucceed) {
            // On logout all web view cookies are dropped; the null argument means no completion
            // callback is passed.
            webViewProvider.onCookieManager {
                removeAllCookies(null)
            }
        }

        if (viewState.loadingMenu) {
            userViewModel.dispatch(GetMenu(true))
            wishlistViewModel.dispatch(Refresh(true))
            cartInfoViewModel.dispatch(GetCartInfoAction(true, appSpace))
        }
        if (viewState.isLoggedIn) {
            wishlistViewModel.dispatch(Refresh(true))
            cartInfoViewModel.dispatch(GetCartInfoAction(true, appSpace))
        }

        if (viewState.isAfterLogin &&
            viewState.reloadWebView
        ) {
            // Only set when both isAfterLogin and reloadWebView are true.
            sharedAppsDataPersistence.magicLinkEnabled = true
        }
    }

    private fun selectBottomNavItem(@IdRes selectedItemId: Int) {
        // Changing the selected id lets the navigation wiring from setupWithNavController move to
        // that tab's graph, the same way a tap does.
        getBinding().bottomNavigation.selectedItemId = selectedItemId
    }

    /**
     * Each call replaces the previous callback with a new one bound to the view lifecycle. It is
     * called after every tab click and tab action, so an enabled callback exists again after a
     * previous one disabled itself.
     */
    private fun registerBackPressedCallback() {
        // The callback is tied to viewLifecycleOwner, so it is also removed when the view is
        // destroyed. On the search, wishlist or cart graph, back sends a LoadingEvent, which
        // handleMainAction turns into selecting the home tab. On home the activity finishes.
        // Otherwise the callback disables itself before calling onBackPressed again, so the
        // dispatcher passes the press to the next handler instead of back to this one.
        val activity = requireActivity()
        backPressedCallback?.remove()
        backPressedCallback =
            object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    when (navController.currentDestination?.id) {
                        R.id.search_result_nav_graph,
                        R.id.wishlist_nav_graph,
                        R.id.cart_nav_graph -> {
                            mainViewModel.onNavigationAction(BottomNavAction.LoadingEvent())
                        }
                        R.id.home_screen_nav_graph -> {
                            isEnabled = false
                            requireActivity().finish()
                        }
                        else -> {
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    }
                }
            }.also { activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, it) }
    }

    /**
     * Shows the count badge on the given bottom navigation item, creating the badge view on first use.
     */
    private fun updateBadgeCount(
        @IdRes menuItemId: Int,
        count: Int,
        @IdRes badgeId: Int
    ) {
        // The menu view is the first child of the BottomNavigationView; nothing happens before
        // menu items exist.
        val bottomMenuView =
            getBinding().bottomNavigation.getChildAt(0) as? BottomNavigationMenuView ?: return
        if (bottomMenuView.childCount == 0) return
        // The badge is looked up by badgeId, so it is created once per item and then reused on
        // later counts.
        var badgeView: BadgeView? = bottomMenuView.findViewById(badgeId)
        if (badgeView == null) {
            // The item with menuItemId must exist when the badge is first created, because the
            // cast is not nullable.
            val menuItemView =
                bottomMenuView.findViewById<View>(menuItemId) as BottomNavigationItemView
            badgeView = BadgeView(requireContext())
            badgeView.id = badgeId
            badgeView.setBadgeBackground(
                badgeView.context.loadDrawable(
                    UiR.drawable.badge_background
                )
            )
            val params =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP or Gravity.CENTER
                )
            val margin =
                badgeView.resources.getDimensionPixelOffset(R.dimen.wishlist_badge_margin)
            params.setMargins(margin, margin, 0, 0)
            badgeView.layoutParams = params
            menuItemView.addView(badgeView)
        }
        // A count of 0 or less hides the badge, but its text is still updated; for example 3 shows
        // "3", and 0 hides it.
        badgeView.visibility = if (count > 0) View.VISIBLE else View.GONE
        badgeView.setText(count.toString())
    }

    /**
     * Each call rebuilds the bar from scratch: it clears the menu, detaches the custom cart view,
     * and hides the bar when the mapped list is empty. Items are then added with their list index
     * as the order, so the index also finds the matching item view.
     */
    private fun renderBottomNavigation(bottomNavList: List<BottomNavComponent>) {
        val isMergedCartEnabled = isMergedCart.get()
        val bottomNavMenu = bottomNavList.map { bottomNavigationItemMapper.map(it) }
        getBinding().bottomNavigation.menu.clear()
        getCartBottomNavItem()?.let { cartNavItem ->
            cartNavItem.removeViewFromParent()
        }
        getBinding().bottomNavigation.isVisible = bottomNavMenu.isNotEmpty()
        bottomNavMenu.forEachIndexed { index, bottomNavigationItem ->
            val menuItem =
                getBinding().bottomNavigation.menu.add(
                    Menu.NONE,
                    bottomNavigationItem.navigationType.navigationId,
                    index,
                    bottomNavigationItem.title
                )

            // With merged cart on, the cart slot gets the custom view. Other slots get their icon,
            // and their child views are made visible again, because replaceCartNavItem hides them
            // for the cart slot.
            if (isMergedCartEnabled) {
                // we modify the cart icon
                if (bottomNavigationItem.navigationType == BottomNavType.Cart) {
                    replaceCartNavItem(index)
                } else {
                    menuItem.setIcon(bottomNavigationItem.navigationType.iconId)
                    val itemView = getBinding().bottomNavigation.getNavigationItemView(index)
                    itemView?.children?.forEach { child ->
                        child.visibility = View.VISIBLE
                    }
                }
            } else {
                menuItem.setIcon(bottomNavigationItem.navigationType.iconId)
            }

            // The listener's result decides routing: true consumes the tap so the navigation
            // wiring does not run, and false lets the normal selection navigate.
            menuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener { menuItemView ->
                    onBottomNavItemSelected(bottomNavigationItem, menuItemView)
                }
        }
        // Done after the items are added so they can be matched to destinations; cart info is then
        // requested so the new cart item or badge shows the current state.
        getBinding().bottomNavigation.setupWithNavController(navController)
        cartInfoViewModel.dispatch(GetCartInfoAction(true, appSpace))
    }

    /**
     * Sends the screen event for the destination being left, then handles taps on the tab that is
     * already selected. On home, when the last child fragment is a CompletionListener, that
     * fragment is notified. On cart, a lone CartWebFragment is left as it is; otherwise the stack
     * is popped back to the cart web screen. Other tabs pop back to their own graph. Taps on a
     * different tab return false, so navigation proceeds.
     */
    private fun onBottomNavItemSelected(
        bottomNavigationItem: BottomNavItem,
        menuItemView: MenuItem
    ): Boolean {
        registerBackPressedCallback()
        // Read before anything changes, so it is the tab that was selected before this tap.
        val currentNavId = getBinding().bottomNavigation.selectedItemId
        sendScreenViewEvent(bottomNavigationItem)
        return if (currentNavId == menuItemView.itemId) {
            val childFragments = getMainContainerFragment().childFragmentManager.fragments
            val isHomeTabHasMoreThanOneWebView =
                currentNavId == R.id.home_screen_nav_graph && childFragments.hasElements && childFragments.last() is CompletionListener
            if (isHomeTabHasMoreThanOneWebView) {
                (childFragments.last() as? CompletionListener)?.onCompleted()
            } else {
                if (currentNavId == R.id.cart_nav_graph &&
                    childFragments.size == 1 &&
                    childFragments[0] is CartWebFragment
                ) {
                    return true
                }
                if (currentNavId == R.id.cart_nav_graph) {
                    navController.popBackStack(R.id.cart_web_screen_fragment, false)
                } else {
                    navController.popBackStack(menuItemView.itemId, false)
                }
            }
            menuItemView.isChecked = true
            true
        } else {
            menuItemView.isChecked = true
            false
        }
    }

    /**
     * Hides the default icon and label views of the cart item and inflates the custom cart layout
     * into it. If no item view exists at index, it returns early and cartNavItemBinding is not
     * reassigned.
     */
    private fun replaceCartNavItem(index: Int) {
        val bottomMenuView = getBinding().bottomNavigation.getChildAt(0) as? BottomNavigationMenuView
        val cartItemView = bottomMenuView?.getChildAt(index) as? BottomNavigationItemView ?: return
        cartItemView.children.forEach { child ->
            child.visibility = View.GONE
        }
        cartNavItemBinding = CartNavItemBinding.inflate(layoutInflater, cartItemView)
        getCartBottomNavItem()?.setCartIconRes(R.drawable.ic_cart)
    }

    private fun getMainContainerFragment(): Fragment {
        // The fragment in fragmentContainer is the NavHostFragment, so its child fragment manager
        // and findNavController reach the tab screens.
        return getBinding().fragmentContainer.getFragment()
    }

    fun selectCartTab() {
        selectBottomNavItem(R.id.cart_nav_graph)
    }

    fun selectHomeTab() {
        selectBottomNavItem(R.id.home_screen_nav_graph)
    }

    fun navigateToProductSku(sku: String) {
        getMainContainerFragment().findNavController().navigate(
            NavigationDirections.pdpAction(pdpSku = sku)
        )
    }

    fun navigateToUrl(url: String) {
        getMainContainerFragment().findNavController().navigate(
            NavigationDirections.pdpAction(pdpUrl = url)
        )
    }

    /**
     * Maps navigation actions to tab selections. OpenWishlist also posts its url to the nav host's
     * child fragment manager, where the fragment result API keeps it until a listener for that key
     * receives it. The back callback is registered again afterwards for every action.
     */
    fun handleMainAction(action: BottomNavAction) {
        when (action) {
            is BottomNavAction.LoadingEvent -> {
                selectBottomNavItem(R.id.home_screen_nav_graph)
            }
            BottomNavAction.ShopClicked -> {
                selectBottomNavItem(R.id.search_result_nav_graph)
            }
            is BottomNavAction.OpenWishlist -> {
                selectBottomNavItem(R.id.wishlist_nav_graph)
                getMainContainerFragment().childFragmentManager.setFragmentResult(
                    "result_listener_key_wishlist_url",
                    bundleOf("bundle_key_wishlist_url" to action.url)
                )
            }
            BottomNavAction.CloseEvent -> {
                selectBottomNavItem(R.id.cart_nav_graph)
            }
            BottomNavAction.SearchClicked -> {
                selectBottomNavItem(R.id.search_screen_nav_graph)
            }
            else -> Unit
        }
        registerBackPressedCallback()
    }

    /**
     * With merged cart on, a cart that is expired or has 0 seconds left triggers
     * EmptyCartInfoAction, and the custom item still renders this state. For example, a cart that
     * has not expired, with count 2 and secondsLeft 90, calls updateCartCountAndTimer(2, 90), and
     * a null cart or count 0 clears it. Without merged cart, only the badge is updated, using 0
     * when cartInfo is null.
     */
    fun handleCartInfo(viewState: CartInfoViewState) {
        val isMergedCartEnabled = isMergedCart.get()
        if (isMergedCartEnabled) {
            if (viewState.expired) {
                cartInfoViewModel.dispatch(EmptyCartInfoAction)
            } else if (!viewState.expired &&
                viewState.secondsLeft == 0
            ) {
                cartInfoViewModel.dispatch(EmptyCartInfoAction)
            }
            getCartBottomNavItem()?.apply {
                this.expired = viewState.expired
                this.highlighted = viewState.highlightTimer
                val cartInfo = viewState.cartInfo

                if (viewState.expired) {
                    this.updateMergedCart(true)
                } else if (cartInfo != null && cartInfo.count > 0) {
                    this.updateCartCountAndTimer(cartInfo.count, viewState.secondsLeft)
                } else {
                    this.clearCartState()
                }
            }
        } else {
            updateBadgeCount(
                R.id.cart_nav_graph,
                viewState.cartInfo?.count ?: 0,
                R.id.cart_count_badge
            )
        }
    }

    fun handleWishlistInfo(viewState: WishlistViewState) {
        updateBadgeCount(
            R.id.wishlist_nav_graph,
            viewState.count,
            R.id.wishlist_count_badge
        )
    }

    /**
     * The two flags are independent; if both are set, the tooltip is shown and then hidden in the
     * same call.
     */
    fun handleClubSalesState(viewState: MainViewState) {
        if (viewState.showClubSalesTooltip) {
            showClubSalesTooltip()
        }
        if (viewState.hideClubSalesTooltip) {
            hideClubSalesTooltip()
        }
    }

    /**
     * Shows the club sales tooltip when the home tab is displayed and positions it
     * again once the tooltip has been laid out.
     */
    private fun showClubSalesTooltip() {
        // Only shown while the current destination is the home graph. The position is computed now
        // and again after the container's next layout pass, because the club item may not have its
        // screen location yet.
        if (navController.currentDestination?.id == R.id.home_screen_nav_graph) {
            segmentAnalytics.track(ShopAnalyticsEvent.FeatureViewed)
            updateClubSalesHighlightPosition()
            getBinding().container.post {
                updateClubSalesHighlightPosition()
            }
            getBinding().container.fadeIn()
            playHighlightAnimationIfNeeded()
        }
    }

    private fun updateClubSalesHighlightPosition() {
        // The club item is looked up through the activity; if it is not found, the margins stay
        // unchanged.
        val navView = requireActivity().findViewById<View>(R.id.club_nav_graph)

        navView?.let { view ->
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val clubMenuViewStartX = location[0] // Distance from the start of the screen.
            // An x of 0 is treated as not yet placed and skipped; the posted second call retries.
            if (clubMenuViewStartX == 0) return

            // This is the distance from the item's center to the right screen edge; for example, a
            // screen width of 1080, start 810 and width 270 give 1080 - 810 - 135 = 135.
            val clubMenuViewEndX = requireContext().screenWidth() - clubMenuViewStartX - view.width / 2

            val highlightWidth = resources.getDimensionPixelSize(R.dimen.animationWidth) / 2
            val arrowWidth = resources.getDimensionPixelSize(R.dimen.arrowWidth) / 2
            val tooltipMarginNegative = resources.getDimensionPixelSize(R.dimen.tooltip_margin_negative)

            // Right margins center the highlight and the arrow on that point; with a half
            // highlight width of 50, the animation's right margin becomes 85.
            getBinding().animationView.setMarginsTo(
                right = clubMenuViewEndX - highlightWidth
            )
            getBinding().imageView.setMarginsTo(
                right = clubMenuViewEndX - arrowWidth - tooltipMarginNegative
            )
        }
    }

    /**
     * Plays the highlight animation without the Espresso check used in
     * playHighlightAnimationIfNeeded.
     */
    private fun hideClubSalesTooltip() {
        getBinding().container.fadeOut()
        playClubSalesHighlightAnimation()
    }

    private fun getCartBottomNavItem(): CartBottomNavItem? = cartNavItemBinding?.cartBottomNavItem

    private fun playClubSalesHighlightAnimation() {
        getBinding().animationView.playAnimation()
    }

    private fun sendScreenViewEvent(menuItem: BottomNavItem) {
        // Uses the destination before the tap takes effect; ids not listed here are reported as
        // HOME.
        val screenType = when (navController.currentDestination?.id) {
            R.id.home_screen_nav_graph -> ShopScreenType.HOME
            R.id.search_result_nav_graph -> ShopScreenType.SEARCH
            R.id.wishlist_nav_graph -> ShopScreenType.WISHLIST
            R.id.cart_nav_graph -> ShopScreenType.CART
            R.id.product_list_screen_fragment -> ShopScreenType.PLP
            R.id.pdp_screen_fragment -> ShopScreenType.PDP
            R.id.brand_details_screen_fragment -> ShopScreenType.LDP
            R.id.category_details_screen_fragment -> ShopScreenType.LLP
            R.id.add_on_products_screen_fragment -> ShopScreenType.ADD_ON_PRODUCT
            R.id.filter_plp -> ShopScreenType.FILTER_PLP
            R.id.filter_llp -> ShopScreenType.FILTER_LLP
            else -> ShopScreenType.HOME
        }
        mainViewModel.dispatch(
            BottomNavigationItemClicked(
                menuItem.trackingName,
                screenType
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These listeners are registered in onCreate and forward results into the nav host's child
        // fragment manager under new keys. Results without their main value are dropped; a null
        // referrer is still passed on, and the club flag defaults to false.
        setFragmentResultListener("main_activity_deeplink") { _, params ->
            val deepLinkUri = params.getString("deeplink_uri")
            val referrer = params.getString("deeplink_referrer")
            val comingFromClubExtra = params.getBoolean("coming_from_club_extra", false)
            if (deepLinkUri != null) {
                getMainContainerFragment().childFragmentManager.setFragmentResult(
                    "result_listener_key_deep_link",
                    bundleOf(
                        "deeplink_uri" to deepLinkUri,
                        "deeplink_referrer" to referrer,
                        "coming_from_club_extra" to comingFromClubExtra
                    )
                )
            }
        }

        // The default is to animate in. Animating in passes the switch to the club space as the
        // block given to showAnimated. Animating out first makes the cover visible so hideAnimated
        // starts from a shown state.
        setFragmentResultListener("main_activity_animate_bottom_bar_cover") { _, result ->
            val isAnimateIn =
                result.getBoolean("extra_is_animate_in", true)

            val cover = getBinding().bottomBarCover

            if (isAnimateIn) {
                cover.showAnimated {
                    shopSpaceSwitcher.switchToClub(context = requireContext(), animateBottomNavBar = true)
                }
            } else {
                cover.visibility = View.VISIBLE
                cover.hideAnimated()
            }
        }

        setFragmentResultListener("main_activity_product_sku") { _, params ->
            val sku = params.getString("PRODUCT_SKU_RESULT_KEY")
            if (sku != null) {
                getMainContainerFragment().childFragmentManager.setFragmentResult(
                    "result_listener_key_product_sku",
                    bundleOf("PRODUCT_SKU_RESULT_KEY" to sku)
                )
            }
        }

        setFragmentResultListener("main_activity_app_link") { _, params ->
            val appLink = params.getString("app_link_bundle_key")
            if (appLink != null) {
                getMainContainerFragment().childFragmentManager.setFragmentResult(
                    "result_listener_key_app_link",
                    bundleOf("app_link_bundle_key" to appLink)
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, and stored before onViewCreated uses getBinding.
        binding = BottomBarScreenBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers the first back callback; later tab actions replace it.
        registerBackPressedCallback()

        // Only the top system bar inset becomes padding. The insets are returned unconsumed, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(
            getBinding().root
        ) { _: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            with(getBinding().root) {
                updatePadding(
                    top = insets.top
                )
            }
            windowInsets
        }

        // Tapping the tooltip overlay is tracked as an empty interaction and hides the tooltip;
        // the debounce limits repeated taps.
        getBinding().container.setDebouncedClickListener {
            segmentAnalytics.track(ShopAnalyticsEvent.EmptyFeatureInteraction)
            hideClubSalesTooltip()
        }

        // Tapping the highlight tells the home view model that the club space was opened.
        getBinding().animationView.setDebouncedClickListener {
            segmentAnalytics.track(
                ShopAnalyticsEvent.SpaceSwitchTooltipClick("Shop")
            )
            mainViewModel.onTooltipAction(ClubSpaceStatus.ClubSpaceOpened)
        }
    }

    fun attachToContainer(view: View, container: View) {
        delegate.attach(view, container)
    }

    /**
     * After the slide animation finishes, the bottom navigation is attached again to the fragment
     * container through the delegate.
     */
    override fun onAnimationComplete() {
        attachToContainer(
            getBinding().bottomNavigation,
            getBinding().fragmentContainer
        )
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        getBinding().bottomNavigation.isVisible = isVisible
    }

    override fun show() {
        delegate.show()
    }

    override fun hide() {
        delegate.hide()
    }

    override fun release() {
        delegate.release()
    }

    private fun playHighlightAnimationIfNeeded() {
        // The highlight animation does not play when an Espresso test is detected.
        if (!isEspressoTest()) {
            getBinding().animationView.playAnimation()
        }
    }
}
