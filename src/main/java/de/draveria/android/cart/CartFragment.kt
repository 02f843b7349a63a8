/*
 * Shows the cart as a RecyclerView with a space-switcher header and a totals footer, an empty-cart
 * section with a slider of recently viewed products, and a checkout header. User input becomes
 * actions dispatched to the CartStore, and its view state flows back through render. Cart-info
 * state (the renew timer) flows back through renderRenewCart. Bindings are created in
 * onCreateView, wired once in onViewCreated through setupViews and nulled in onDestroyView, so the
 * require accessors and render work only between those calls. Row removal goes from a swipe or
 * onItemRemoved to confirmRemoval and then to onRemoveDialogResult.
 */
package de.draveria.android.cart

import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cart.CartAdapter
import cart.CartRowInterface
import cart.CartStore
import cartinfo.CartInfoViewState
import cartinfo.EmptyCartInfoAction
import cartinfo.GetCartInfo as GetCartInfoAction
import app.cart.CartDismissed
import app.cart.CartEmpty
import app.cart.CartIdle
import app.cart.CartLoading
import app.cart.CartRefreshed
import app.cart.CartViewState
import app.cart.ChangeQuantity as ChangeQuantityAction
import app.cart.CouponOverlayDismissed
import app.cart.DismissErrorAction
import app.cart.GetCart as GetCartAction
import app.cart.RefreshCartAction
import common.FooterItem
import app.ui.binding.CartSpaceSwitcherBinding
import app.ui.binding.DetailBinding
import app.ui.binding.LinearListBinding
import de.draveria.android.animateOut
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.formatTimerText
import de.draveria.android.presentation.fragments.ClubBaseFragment
import de.draveria.android.toTextUtilsTemplate
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.domain.home.navigation.HomeTab
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.view.DraveriaAppBarLayout
import de.draveria.android.presentation.utils.MessageUtils
import app.club2.ErrorCardDelegate
import app.extensions.isAlive
import app.home.HomeViewModel
import user.session.UserSession as IdentityManager
import javax.inject.Inject
import app.home.navigation.NavigateToItem
import de.draveria.domain.bambuser.LiveShoppingClosePipController as ClosePipController
import cartinfo.CartInfoViewModel
import javax.inject.Provider
import app.ui.recentlyviewed.RvpSliderAdapter
import app.ui.recentlyviewed.SliderCallback
import app.ui.recentlyviewed.SpacingItemDecoration
import app.campaign2.DimenRes
import app.campaign2.DrawableRes
import app.campaign2.ResourceIdsPrimary
import app.campaign2.StringRes
import app.recentlyviewed3.ResetCommand
import app.home3.SwipeDeleteCallback

/**
 * Acts as listener for pull-to-refresh, cart rows, the error card and the recently-viewed slider,
 * turning each callback into a dispatch or a router call.
 */
class CartFragment : ClubBaseFragment(), SwipeRefreshLayout.OnRefreshListener, CartRowInterface,
        ErrorCardDelegate, SliderCallback {

    @Inject
    lateinit var identityManager: IdentityManager

    @Inject
    lateinit var closePipController: ClosePipController

    /**
     * Read once, in setupViews when the slider adapter is built, so a changed value applies only
     * after the view is recreated.
     */
    @Inject
    lateinit var isEnrichedOmnibusClubEnabled: Provider<Boolean>

    /**
     * Requested with the activity as owner, so the cart state outlives this fragment's view.
     * HomeViewModel is scoped the same way, while the cart-info and router view models use the
     * application.
     */
    private lateinit var viewModel: CartStore

    private lateinit var cartInfoViewModel: CartInfoViewModel

    private lateinit var bottomNavigationItemViewModel: HomeViewModel

    private lateinit var routerViewModel: RouterViewModel

    /**
     * These view references are set in onCreateView or setupViews and cleared in onDestroyView, so
     * nothing keeps the destroyed view tree alive.
     */
    private var cartAdapter: CartAdapter? = null
    private var rvpAdapter: RvpSliderAdapter? = null
    private var binding: LinearListBinding? = null
    private var cartSpaceSwitcherBinding: CartSpaceSwitcherBinding? = null
    private var detailBinding: DetailBinding? = null

    override fun initViews() {
        viewModel = viewModelBuilder.get(
            viewModelFactory, requireActivity(), CartStore::class.java
        )
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which
        // matters because render dereferences bindings that onDestroyView nulls.
        viewModel.observeViewState().observe(viewLifecycleOwner, Observer { render(it) })

        // The cast throws ClassCastException unless the Application implements
        // ViewModelStoreOwner. The cart-info state therefore lives at application scope.
        cartInfoViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity().application as ViewModelStoreOwner,
            CartInfoViewModel::class.java
        )

        cartInfoViewModel.observeViewState().observe(viewLifecycleOwner, Observer {
            renderRenewCart(it)
        })

        bottomNavigationItemViewModel = viewModelBuilder.get(
            viewModelFactory, requireActivity(), HomeViewModel::class.java
        )

        routerViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity().application as ViewModelStoreOwner,
            RouterViewModel::class.java
        )
    }

    /**
     * Same action as a pull-to-refresh in onRefresh.
     */
    override fun refreshContent() {
        viewModel.dispatch(CartLoading)
    }

    override fun onProductSelected(product: RecentlyViewedProduct) {
        routerViewModel.openProduct(product, ResetCommand)
    }

    override fun onItemClick(sku: String, campaignSlug: String?) {
        routerViewModel.openProductBySku(sku, campaignSlug)
    }

    override fun onSliderClosed() {
        bottomNavigationItemViewModel.dispatch(NavigateToItem(HomeTab.RVP))
    }

    /**
     * The error card's retry reloads the cart without restoring it, the same request render issues
     * when the cart is closed.
     */
    override fun onRetry() {
        viewModel.dispatch(GetCartAction(false))
    }

    /**
     * The !! throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    fun requireBinding(): LinearListBinding = binding!!
    private fun requireCartSpaceSwitcherBinding(): CartSpaceSwitcherBinding =
        cartSpaceSwitcherBinding!!

    fun requireDetailBinding(): DetailBinding = detailBinding!!

    override fun onQuantityChanged(sku: String, quantity: Int) {
        viewModel.dispatch(ChangeQuantityAction(sku, quantity))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = LinearListBinding.inflate(layoutInflater)

        // The RecyclerView is passed only to give the header correct layout params. attachToRoot
        // is false because setupViews adds it through the adapter as a header.
        cartSpaceSwitcherBinding = CartSpaceSwitcherBinding.inflate(
            layoutInflater, binding?.recyclerView, false
        )

        detailBinding = DetailBinding.inflate(layoutInflater, binding?.recyclerView, false)

        return binding?.root
    }

    /**
     * The parent runs first, then every view-bound reference, both adapters included, is dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        cartSpaceSwitcherBinding = null
        detailBinding = null
        binding = null
        cartAdapter = null
        rvpAdapter = null
    }

    override fun onRefresh() {
        viewModel.dispatch(CartLoading)
    }

    /**
     * Runs each time the fragment becomes started, including on return from another screen.
     */
    override fun onStart() {
        super.onStart()

        viewModel.onCartScreenShown(true)
    }

    /**
     * The app bar and views are wired before the login check, so a logged-out user is routed
     * onward from a fully set-up screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppBar()

        setupViews()

        if (!identityManager.isLoggedIn()) {
            routerViewModel.navigateToCart()
        }
    }

    private fun setupAppBar() {
        requireBinding().appBarLayout.render(
            DraveriaAppBarLayout.Attributes(
                DraveriaAppBarLayout.Mode.Title(getString(StringRes.cartTitle))
            )
        )
    }

    /**
     * The header switcher and the empty-state switcher get the same space selection and shop-space
     * click, so both cart layouts behave alike.
     */
    private fun setupViews() {
        requireCartSpaceSwitcherBinding().cartSpaceSwitcher.selectSpace(
            AppSpace.CLUB
        )

        requireCartSpaceSwitcherBinding().cartSpaceSwitcher.setOnShopSpaceClickListener {
            routerViewModel.navigateToCartWeb()
        }

        requireBinding().apply {

            // The fragment is the row interface, so row events return to onQuantityChanged,
            // onItemClick and onItemRemoved. Header and footer are added here once, so the
            // adapter's headerCount stays stable for the position maths in removal.
            cartAdapter = CartAdapter(this@CartFragment).apply {
                recyclerView.adapter = this

                ItemTouchHelper(
                    SwipeCallback(this, requireContext(), DrawableRes.deleteIcon)
                )
                    .attachToRecyclerView(recyclerView)

                addHeader(requireCartSpaceSwitcherBinding().root)
                addFooter(requireDetailBinding().root)
            }

            cartSpaceSwitcherBinding!!.subtitleText.setOnClickListener {
                onRenewClicked()
            }

            // OR-ing the flag keeps the text's existing paint flags and only adds underlining.
            cartSpaceSwitcherBinding!!.subtitleText.paintFlags =
                cartSpaceSwitcherBinding!!.subtitleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            // The coupon value row dispatches CartDismissed, and the caption beside it dispatches
            // CartRefreshed.
            detailBinding!!.valueSecond.setOnClickListener { onDismissClicked() }

            detailBinding!!.captionSecond.setOnClickListener { onRefreshClicked() }

            refreshLayout.setOnRefreshListener(this@CartFragment)

            includedEmpty.apply {
                title.setOnClickListener { onShopClicked() }
            }

            includedHeader.button.setOnClickListener { onCheckoutClicked() }

            includedToolbar.imageTextBlock.setOnClickListener {
                includedToolbar.imageTextBlock.animateOut()
            }

            // Built once per view. Later renders only submit new product lists to it.
            rvpAdapter = RvpSliderAdapter(
                context = requireContext(),
                rowInterface = this@CartFragment,
                isEnrichedOmnibusClubEnabled = isEnrichedOmnibusClubEnabled.get()
            )

            includedEmpty.slider.apply {
                setAdapter(rvpAdapter!!)
                setItemDecoration(SpacingItemDecoration(requireContext()))
                setTitle(getString(StringRes.recentlyViewedTitle))
                setButtonTitle(getString(StringRes.recentlyViewedSeeAll))
                setTitleTextViewVisibility(View.VISIBLE)
                setButtonTextViewVisibility(View.VISIBLE)
                // Same navigation as onSliderClosed.
                setButtonClickListener {
                    bottomNavigationItemViewModel.dispatch(NavigateToItem(HomeTab.RVP))
                }
                setHorizontalScrollbarVisible(false)
                setTopDividerVisible(false)
            }

            includedEmpty.cartSwitcher.selectSpace(
                AppSpace.CLUB
            )

            includedEmpty.cartSwitcher.setOnShopSpaceClickListener {
                routerViewModel.navigateToCartWeb()
            }
        }
    }

    private fun onRenewClicked() {
        viewModel.dispatch(CartEmpty)
    }

    private fun onDismissClicked() {
        viewModel.dispatch(CartDismissed)
    }

    private fun onRefreshClicked() {
        viewModel.dispatch(CartRefreshed)
    }

    private fun onShopClicked() {
        openShopTab()
    }

    private fun onCheckoutClicked() {
        proceedToCheckout()
    }

    override fun onItemRemoved(position: Int) {
        confirmRemoval(position)
    }

    /**
     * If the activity is not alive, no dialog appears and onRemoveDialogResult never runs for this
     * position.
     */
    private fun confirmRemoval(position: Int) {
        val listener = DialogInterface.OnClickListener { dialog, which ->
            onRemoveDialogResult(position, dialog, which)
        }

        requireActivity().run {
            if (isAlive) {
                MessageUtils.showConfirmDialog(this, getString(StringRes.removeItemConfirmation), listener, false)
            }
        }
    }

    /**
     * The position is an item index without headers. A positive answer dispatches it unchanged.
     * Any other answer adds headerCount back to rebind the row in adapter terms, for example index
     * 2 with one header refreshes adapter position 3, undoing the swipe.
     */
    private fun onRemoveDialogResult(position: Int, dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            viewModel.dispatch(RefreshCartAction(position))
        } else cartAdapter?.notifyItemChanged(position + cartAdapter!!.headerCount)
    }

    private fun dispatchCouponOverlayDismissed() {
        viewModel.dispatch(CouponOverlayDismissed)
    }

    /**
     * An expired cart dismisses the coupon overlay. Otherwise, with secondsLeft present, the timer
     * text is rebuilt and the renew link shows only while the timer is highlighted. A null
     * secondsLeft leaves both views untouched.
     */
    private fun renderRenewCart(viewState: CartInfoViewState) {

        if (viewState.expired) {
            dispatchCouponOverlayDismissed()
        } else {
            viewState.secondsLeft?.let {
                requireCartSpaceSwitcherBinding().footerText.text = formatTimerText(
                    context = requireContext(),
                    template = getString(StringRes.renewCartTimer).toTextUtilsTemplate(),
                    secondsLeft = it.toLong(),
                    highlightTimer = viewState.highlightTimer
                )

                requireCartSpaceSwitcherBinding().subtitleText.visibility = if (viewState.highlightTimer) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Applies state in a fixed order: status and loading, coupon overlay, an early exit on
     * closeCart, restore routing, the recently viewed slider, cart content, then checkout. Later
     * steps may overwrite earlier ones, for example the checkout button's enabled state.
     */
    fun render(viewState: CartViewState) {
        requireBinding().apply {
            showError(viewState.error, includedStatus, analytics)

            progressBar.visibility = if (viewState.loading) View.VISIBLE else View.GONE

            refreshLayout.setRefreshing(viewState.refreshing)

            includedHeader.button.isEnabled = !viewState.loading

            if (viewState.showCouponOverlay) {
                ensureCartRoute()
            }

            // A closed cart reloads cart info with a cleared cache and the cart without restore,
            // then returns. List, totals and checkout are not updated in this pass.
            if (viewState.closeCart) {
                cartInfoViewModel.dispatch(
                    GetCartInfoAction(
                        clearCache = true,
                        appSpace = appSpace
                    )
                )
                viewModel.dispatch(
                    GetCartAction(
                        restore = false
                    )
                )

                return
            }

            // Hiding the header here also constrains the later visibility update, which keeps it
            // GONE whenever showRestore is true.
            val showRestore = viewState.expired || viewState.cart?.canRestoreCart == true
            requireCartSpaceSwitcherBinding().root.visibility = if (showRestore) View.GONE else View.VISIBLE

            if (showRestore) {
                // Only the coupon overlay and the cart destination trigger the expired-cart route.
                // Any other destination is ignored.
                navController.currentDestination?.let {
                    when (it.id) {
                        ResourceIdsPrimary.couponBottomSheetDialog -> {
                            // From the coupon overlay, which this state closes, the route change
                            // waits 100 ms. ensureCartStartRoute only acts if the destination has
                            // become the cart by then.
                            root.postDelayed({
                                ensureCartStartRoute()
                            }, 100)
                        }
                        ResourceIdsPrimary.cartDestination -> {
                            ensureCartStartRoute()
                        }
                    }
                }
            }

            rvpAdapter?.submitProducts(viewState.recentlyViewedProducts)

            // The see-all button appears only above ten products, for example 10 hides it and 11
            // shows it.
            includedEmpty.slider.setButtonTextViewVisible(
                visibility = viewState.recentlyViewedProducts.size > 10
            )

            val showRvp = viewState.recentlyViewedProducts.isNotEmpty()

            includedEmpty.group.visibility = if (showRvp) View.VISIBLE else View.GONE

            // The summary's top margin makes room for the slider, or drops to 0 without it. The
            // left, right and bottom margins are kept, and reassigning layoutParams makes the view
            // lay out again.
            includedEmpty.summary.apply {
                val params = this.layoutParams as ConstraintLayout.LayoutParams

                val margin = if (showRvp) {
                    resources.getDimension(DimenRes.recentlyViewedMargin).toInt()
                } else {
                    0
                }

                params.setMargins(
                    params.leftMargin,
                    margin,
                    params.rightMargin,
                    params.bottomMargin
                )

                layoutParams = params
            }

            viewState.cart?.let {

                if (viewState.refreshTimer) {
                    cartInfoViewModel.dispatch(
                        GetCartInfoAction(
                            clearCache = true,
                            appSpace = appSpace
                        )
                    )
                }

                val showEmptyCart = it.canShowEmptyCart()

                // Compares against the section's visibility before the next line changes it, so
                // the error is dismissed only when the empty cart first appears with products in
                // the slider. For example, GONE to shown with 3 products dispatches once, and the
                // next render sees VISIBLE and skips.
                if (showEmptyCart && showEmptyCart != (includedEmpty.section.visibility == View.VISIBLE) && showRvp) {
                    viewModel.dispatch(DismissErrorAction)
                }

                includedEmpty.section.visibility = if (showEmptyCart) View.VISIBLE else View.GONE
                refreshLayout.visibility = if (showEmptyCart) View.GONE else View.VISIBLE

                // With a restored, non-empty cart, the title picks the adjusted wording if any
                // item was only partly added. Cart info is then emptied and refetched on each such
                // render.
                val showTitleText = it.wasRestored && it.items.isNotEmpty()

                requireCartSpaceSwitcherBinding().titleText.apply {
                    visibility = if (showTitleText) View.VISIBLE else View.GONE
                }

                if (showTitleText) {
                    requireCartSpaceSwitcherBinding().titleText.text = adjustmentsText(it.items.any { it.partlyAdded })
                    cartInfoViewModel.dispatch(
                        EmptyCartInfoAction
                    )
                    cartInfoViewModel.dispatch(
                        GetCartInfoAction(
                            clearCache = true,
                            appSpace = appSpace
                        )
                    )
                }

                // A restorable cart with history lists its history items. Otherwise removed items
                // come first, for example removed [A] and items [B, C] give [A, B, C].
                if (it.canRestoreCart && it.historyItems.isNotEmpty()) {
                    cartAdapter?.updateItems(
                        it.historyItems
                    )
                } else {
                    cartAdapter?.updateItems(it.removedItems + it.items)
                }

                // Skipped when both lists are empty, so the header visibility and button state set
                // earlier stay in force.
                if (!(it.items.isEmpty() && it.removedItems.isEmpty())) {
                    requireCartSpaceSwitcherBinding().root.visibility =
                        if (it.items.isEmpty() || showRestore) View.GONE else View.VISIBLE

                    includedHeader.button.isEnabled = it.items.isNotEmpty()
                }

                includedHeader.firstText.text = it.grandTotalFormatted

                requireDetailBinding().apply {
                    valueFirst.text = it.grandTotalFormatted
                    captionFirst.visibility =
                        if (it.installments.isNullOrEmpty()) View.GONE else View.VISIBLE
                    captionFirst.text = it.installments

                    footerStart.text = getString(
                        StringRes.cartTotalSavings, it.cartTotalSavings
                    )

                    captionThird.visibility =
                        if (it.vatSavings == null) View.GONE else View.VISIBLE
                    captionThird.text = it.vatSavings

                    // The first totals group is hidden for an empty cart or one that can be
                    // restored.
                    groupFirst.visibility = if (it.items.isEmpty() || it.canRestoreCart) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                    captionFifth.text = it.totalShippingCostFormatted

                    // A non-blank rule description wins. Otherwise the threshold note shows only
                    // below shippingNoteOrderAmount, for example a total of 20 against 30 shows it
                    // and 30 hides it. The text is formatted in either case.
                    if (it.shippingRuleDescription.isNotBlank()) {
                        captionFourth.visibility = View.VISIBLE

                        captionFourth.text = it.shippingRuleDescription
                    } else {
                        val threshold = getString(StringRes.freeShippingThreshold)

                        captionFourth.visibility = if (it.cartTotal < it.shippingNoteOrderAmount) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        captionFourth.text = threshold.format(
                            it.shippingNoteOrderAmount.toString()
                        )
                    }

                    // Both conditions must hold for the discount row: non-empty formatted text and
                    // a value above 0, so text with a 0.0 discount stays hidden.
                    groupThird.visibility =
                        if (!(
                                it.cartRuleTotalDiscountFormatted.isNullOrEmpty()
                                    ||
                                    it.cartRuleTotalDiscount <= 0.0f
                                )
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    valueFourth.text = it.cartRuleTotalDiscountFormatted

                    // The coupon group follows the coupon code, while the discount value follows
                    // couponDiscount separately and is shown with a leading minus.
                    groupSecond.visibility = if (it.coupon.isNullOrEmpty()) View.GONE else View.VISIBLE
                    valueThird.visibility =
                        if (it.couponDiscount == null) View.GONE else View.VISIBLE

                    it.couponDiscount?.let { discount ->
                        valueThird.text = "-$discount"
                    }

                    val couponEntered = !it.coupon.isNullOrEmpty()

                    val couponText = if (couponEntered) {
                        getString(StringRes.couponApplied)
                    } else {
                        getString(
                            StringRes.addCoupon
                        )
                    }

                    valueSecond.text = couponText
                }
            }

            // Every render carrying a checkout URL navigates to it again.
            viewState.checkoutUrl?.let {
                navigateToCheckout(it)
            }
        }
    }

    /**
     * Navigation happens only when the coupon overlay is not already the current destination, so
     * no second copy is pushed.
     */
    private fun ensureCartRoute() {
        if (navController.currentDestination?.id != ResourceIdsPrimary.couponBottomSheetDialog) {
            navController.navigate(
                CartNavigation.toCouponOverlay()
            )
        }
    }

    /**
     * The expired-cart dialog opens only from the cart destination. Any other destination, or
     * none, leaves the back stack unchanged.
     */
    private fun ensureCartStartRoute() {
        navController.currentDestination?.let {
            if (it.id == ResourceIdsPrimary.cartDestination) {
                navController.navigate(
                    CartNavigation.toExpiredCart()
                )
            }
        }
    }

    /**
     * Configured users dispatch CartIdle. Others take the same router call onViewCreated uses for
     * logged-out users.
     */
    private fun proceedToCheckout() {
        if (identityManager.isUserConfigured()) {
            viewModel.dispatch(CartIdle)
        } else {
            routerViewModel.navigateToCart()
        }
    }

    private fun openShopTab() {
        bottomNavigationItemViewModel.dispatch(NavigateToItem(HomeTab.COP))
    }

    /**
     * Opens checkout first, then closes the picture-in-picture player.
     */
    private fun navigateToCheckout(url: String) {
        routerViewModel.navigateToCheckout(url)
        closePipController.closePip()
    }

    private fun adjustmentsText(hasAdjustments: Boolean) =
        getString(if (hasAdjustments) StringRes.productsReservedWithAdjustments else StringRes.productsReservedAgain)

    /**
     * Inner class, so swipes can reach confirmRemoval and the fragment's binding.
     */
    inner class SwipeCallback(
        private val cartAdapter: CartAdapter,
        context: Context,
        deleteIconRes: Int
    ) : SwipeDeleteCallback(context, deleteIconRes = deleteIconRes) {
        // Only rows of this view holder type can be swiped away.
        override fun isSwipeable(viewHolder: RecyclerView.ViewHolder): Boolean {
            return viewHolder is FooterItem
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Subtracting headerCount turns the adapter position into the item index
            // confirmRemoval expects, for example position 3 with one header gives 2.
            val position = viewHolder.bindingAdapterPosition - cartAdapter.headerCount
            confirmRemoval(position)
        }

        // Pull-to-refresh is off while a swipe is active and back on for any other state, so the
        // two gestures do not compete.
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            requireBinding().refreshLayout.isEnabled =
                actionState != ItemTouchHelper.ACTION_STATE_SWIPE
        }
    }

    companion object
}
