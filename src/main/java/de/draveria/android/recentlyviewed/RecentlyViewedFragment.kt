/*
 * Shows the user's recently viewed products in a list and turns list, dialog and cart events into
 * dispatches on several view models. In onViewCreated the app bar, adapter, swipe handling and two
 * fragment result listeners are set up. The initViews override obtains the view models, subscribes
 * renderState to the product state and handleCartState to the cart state, and requests the product
 * list. renderState drives the list, empty block and loading visibility, opens dialogs and
 * overlays, and switches the app bar between title-only and title-with-menu. Results from the
 * clear-all dialog and the variant selection screen come back through string result keys.
 */
package de.draveria.android.recentlyviewed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.campaign2.NavigationActions
import app.R
import app.cart.ApplyCouponAction
import app.cart.CartCleared
import app.cart.CartViewState
import app.cart.ResetCartAction
import app.cart.ShowCouponAction
import cartinfo.EmptyCartInfoAction
import cartinfo.GetCartInfo
import cartinfo.CartInfoViewModel
import cart.CartStore
import common.FooterItem
import app.ui.binding.RecentlyViewedScreenBinding
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.campaign.DeeplinkParcel
import de.draveria.android.presentation.fragments.ClubBaseFragment
import de.draveria.android.view.CheapestPriceView
import de.draveria.domain.entities.AdditionalInfoOverlayModel
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.domain.home.navigation.HomeTab
import de.draveria.shared.inflate as inflateFooter
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.view.DraveriaAppBarLayout
import app.club2.ErrorCardDelegate
import app.home.HomeViewModel
import javax.inject.Inject
import app.home.navigation.NavigateToItem
import app.ui.recentlyviewed.RecentlyViewedAdapter
import app.ui.recentlyviewed.RecentlyViewedListener
import app.ui.recentlyviewed.RecentlyViewedProductsViewModel
import app.recentlyviewed3.ClearAllRequested
import app.recentlyviewed3.CloseClearAllDialog
import app.recentlyviewed3.ConfirmClearAll
import app.recentlyviewed3.DismissOverlay
import app.recentlyviewed3.GetRecentlyViewedProducts
import app.recentlyviewed3.HideClearAllDialog
import app.recentlyviewed3.RecentlyViewedState
import app.recentlyviewed3.ReloadRequested
import app.recentlyviewed3.RemoveProduct as RemoveRecentlyViewedProductAt
import app.recentlyviewed3.ShowClearAllDialog
import app.recentlyviewed3.ShowOverlay
import app.home3.SwipeDeleteCallback

class RecentlyViewedFragment : ClubBaseFragment(), ErrorCardDelegate, RecentlyViewedListener {

    /**
     * Each lateinit view model is assigned in initViews, and reading it earlier throws. They use
     * different owners: cart info and router are scoped to the application, cart and home to the
     * activity, and the recently viewed view model to this fragment.
     */
    private lateinit var rvpViewModel: RecentlyViewedProductsViewModel
    private lateinit var cartViewModel: CartStore
    private lateinit var cartInfoViewModel: CartInfoViewModel
    private lateinit var routerViewModel: RouterViewModel
    private lateinit var bottomNavigationItemViewModel: HomeViewModel
    /**
     * Nullable because it is cleared in onDestroyView, so every safe call on it does nothing while
     * no view exists.
     */
    private var adapter: RecentlyViewedAdapter? = null
    /**
     * Built once on first access, which needs an attached context. Because it lives on the
     * fragment, the same view is reused when the view is recreated.
     */
    private val cheapestPriceFooter by lazy { CheapestPriceView(requireContext()) }

    /**
     * Read through the provider each time setupViews runs, so every new view picks up the current
     * value.
     */
    @Inject
    lateinit var isEnrichedOmnibusClubEnabled: javax.inject.Provider<Boolean>

    private var _binding: RecentlyViewedScreenBinding? = null
    /**
     * Throws a NullPointerException outside the span from onCreateView to onDestroyView.
     */
    val binding get() = _binding!!

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(context)
        binding.rvpRecyclerView.layoutManager = layoutManager
        val isNewRVPItemLayoutEnabled = isEnrichedOmnibusClubEnabled.get()
        adapter = RecentlyViewedAdapter(
            rowInterface = this,
            isEnrichedOmnibusClubEnabled = isNewRVPItemLayoutEnabled
        )
        // With the flag on, the cheapest price footer is removed if present. With it off, the
        // footer is added once, and the isFooter check stops a second copy.
        if (isEnrichedOmnibusClubEnabled.get()) {
            if (adapter?.isFooter(cheapestPriceFooter) == true) {
                adapter?.removeFooter(cheapestPriceFooter)
            }
        } else {
            if (adapter?.isFooter(cheapestPriceFooter) == false) {
                adapter?.addFooter(cheapestPriceFooter)
            }
        }

        // Added on every setupViews call, but each call works on a freshly built adapter.
        adapter?.addFooter(
            binding.rvpRecyclerView.inflateFooter(R.layout.co_android_notification_app_change_info)
        )
        binding.rvpRecyclerView.adapter = adapter

        val swipeCallback =
            object : SwipeDeleteCallback(
                requireContext(),
                R.color.background_greyscale,
                deleteTextRes = R.string.co_swipe_delete_recently_viewed
            ) {
                override fun isSwipeable(viewHolder: RecyclerView.ViewHolder): Boolean {
                    return viewHolder is FooterItem
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // The row's adapter position is sent to the view model, which owns the list
                    // and decides what removal means.
                    rvpViewModel.dispatch(RemoveRecentlyViewedProductAt(viewHolder.adapterPosition))
                }
            }

        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvpRecyclerView)

        // The empty-state button switches the bottom navigation to the COP tab. The debounced
        // listener ignores rapid repeated taps.
        binding.toolbarBlock.rvpEmptyCta.setDebouncedClickListener {
            bottomNavigationItemViewModel.dispatch(NavigateToItem(HomeTab.COP))
        }
    }

    /**
     * Defaults to false, so the first call from onViewCreated shows only the title. renderState
     * calls this again with true whenever the list is not empty.
     */
    private fun setupAppBar(showClearAllButton: Boolean = false) {
        binding.appBar.render(
            attributes = DraveriaAppBarLayout.Attributes(
                mode = if (showClearAllButton) {
                    DraveriaAppBarLayout.Mode.TextMenu(
                        title = getString(R.string.co_availability_favourites_label),
                        menuItemText = getString(R.string.co_swipe_delete_recently_viewed),
                        menuItemClickListener = {
                            rvpViewModel.dispatch(ShowClearAllDialog)
                        }
                    )
                } else {
                    DraveriaAppBarLayout.Mode.Title(
                        title = getString(R.string.co_availability_favourites_label)
                    )
                }
            )
        )
    }

    private fun setupRvpClearAllFragmentListener() {
        // The dialog must publish its result under this same key. A confirmed result dispatches
        // ConfirmClearAll and a rejected one dispatches DismissOverlay. A missing or any other
        // value dispatches HideClearAllDialog.
        setFragmentResultListener(
            "RVP_CLEAR_ALL_REQUEST_KEY"
        ) { _, result ->
            val clearAllDialogResult = result.getString(
                "RVP_CLEAR_ALL_RESULT"
            )
            if (clearAllDialogResult == "RVP_CLEAR_ALL_RESULT_CONFIRMED") {
                rvpViewModel.dispatch(ConfirmClearAll)
            } else if (clearAllDialogResult == "RVP_CLEAR_ALL_RESULT_REJECTED") {
                rvpViewModel.dispatch(DismissOverlay)
            } else {
                rvpViewModel.dispatch(HideClearAllDialog)
            }
        }
    }

    private fun setupRvpVariantSelectionFragmentListener() {
        // A value of -1 means no variant was chosen. A bundle without the key also yields -1 and
        // takes the CartCleared path.
        setFragmentResultListener("RVP_VARIANT_SELECTION_REQUEST_KEY") { _, bundle ->
            val selectedVariantId = bundle.getInt(
                "selected_variant_key",
                -1
            )
            if (selectedVariantId != -1) {
                cartViewModel.dispatch(ShowCouponAction(selectedVariantId))
            } else {
                cartViewModel.dispatch(CartCleared)
                // Redraws the row of the product held in the current cart state so it no longer
                // shows a pending add.
                cartViewModel.observeViewState().value?.addedRvProduct?.let {
                    adapter?.refreshItem(it)
                }
            }
        }
    }

    private fun navigateToVariantSelection(rvProduct: RecentlyViewedProduct) {
        // Only navigates while this fragment is the current destination, so a second trigger while
        // another screen is on top does nothing.
        if (navController.currentDestination?.id ==
            R.id.recentlyViewedFragment
        ) {
            navController.navigate(
                RecentlyViewedFragmentDirections.toVariantSelection(
                    rvProduct.variants.map {
                        // Every variant is turned into a parcel so the whole list can travel as
                        // one navigation argument array.
                        RecentlyViewedProductVariantParcel.toParcel(it)
                    }.toTypedArray()
                )
            )
        }
    }

    override fun initViews() {
        viewModelBuilder.apply {
            // The cast requires the application to implement ViewModelStoreOwner. Scoping to it
            // shares the cart info instance beyond this activity.
            cartInfoViewModel = get(
                viewModelFactory,
                requireActivity().application as ViewModelStoreOwner,
                CartInfoViewModel::class.java
            )
            rvpViewModel = get(
                viewModelFactory,
                this@RecentlyViewedFragment,
                RecentlyViewedProductsViewModel::class.java
            ).apply {
                // Bound to the view lifecycle, so the observer is dropped when the view is
                // destroyed and renderState never touches a cleared binding.
                observeViewState().observe(viewLifecycleOwner) {
                    renderState(it)
                }
                loadUrl()
            }
            // Dispatches GetRecentlyViewedProducts after loadUrl has been called on the same view
            // model.
            refreshContent()

            // Activity scope lets this screen and the variant selection screen see the same cart
            // state.
            cartViewModel = get(viewModelFactory, requireActivity(), CartStore::class.java).apply {
                observeViewState().observe(viewLifecycleOwner) {
                    handleCartState(it)
                }
            }

            routerViewModel = get(
                viewModelFactory,
                requireActivity().application as ViewModelStoreOwner,
                RouterViewModel::class.java
            )

            bottomNavigationItemViewModel = get(
                viewModelFactory,
                requireActivity(),
                HomeViewModel::class.java
            )
        }
    }

    override fun refreshContent() {
        rvpViewModel.dispatch(GetRecentlyViewedProducts())
    }

    override fun onProductClick(product: RecentlyViewedProduct) {
        rvpViewModel.dispatch(ReloadRequested)
        routerViewModel.openProduct(product)
    }

    override fun onItemRemoved(position: Int) {
        rvpViewModel.dispatch(RemoveRecentlyViewedProductAt(position))
    }

    /**
     * Runs three independent checks, so one state can trigger several of them. For example, a
     * successful add with addedRvProduct set reloads the cart info, opens the cart timer dialog,
     * reloads the list and refreshes that row.
     */
    fun handleCartState(state: CartViewState) {
        if (state.addToCartSucceeded) {
            cartInfoViewModel.dispatch(EmptyCartInfoAction)
            cartInfoViewModel.dispatch(GetCartInfo(true, appSpace))

            state.addedRvProduct?.let {
                navController.navigate(NavigationActions.createCartTimerDialog(state.deliveryMessage))
                rvpViewModel.dispatch(GetRecentlyViewedProducts())
                adapter?.refreshItem(it)
            }
        }
        val addedRvProduct = state.addedRvProduct
        // An error only matters here when a product was being added. The list and row are reloaded
        // first; an out-of-stock product then gets an overlay, and any other error opens the
        // product page.
        if (state.error != null && addedRvProduct != null) {
            rvpViewModel.dispatch(GetRecentlyViewedProducts())
            adapter?.refreshItem(addedRvProduct)
            if (state.addToCartProductOutOfStock) {
                // The overlay goes through the view model's state, so it is renderState that
                // navigates to it.
                rvpViewModel.dispatch(
                    ShowOverlay(
                        overlay = AdditionalInfoOverlayModel(
                            title = getString(R.string.error_product_not_available_any_more_title),
                            copy = getString(R.string.error_product_not_available_any_more_description)
                        )
                    )
                )
            } else {
                routerViewModel.openProduct(addedRvProduct)
            }
        }
        val productToSelectSize = state.addedRvProduct
        // Skipped while variant selection is already current, so repeated emissions of the same
        // state do not stack copies of that screen.
        if (state.promptSizeSelection && productToSelectSize != null &&
            navController.currentDestination?.id != R.id.variantSelectionFragment
        ) {
            navigateToVariantSelection(productToSelectSize)
        }
    }

    fun renderState(state: RecentlyViewedState) {
        adapter?.updateProducts(state.recentlyViewedProducts)

        // Navigation happens on every emitted state in which this flag is set.
        if (state.showClearAllDialog) {
            navController.navigate(
                R.id.clearAllDialogFragment
            )
        }

        val isProductListEmpty = state.recentlyViewedProducts.isEmpty()

        // While loading with an empty list, the list and empty block are hidden and only the
        // loading view shows. After loading, an empty list shows the empty block, and a non-empty
        // list shows only the list.
        binding.rvpRecyclerView.visibility = if (isProductListEmpty) View.GONE else View.VISIBLE

        binding.toolbarBlock.root.visibility =
            if (!state.loading && isProductListEmpty) View.VISIBLE else View.GONE
        binding.loadingView.visibility = if (state.loading) View.VISIBLE else View.GONE
        showError(state.error, binding.errorCardContainer, analytics)

        // Navigates on every state that carries an overlay, converting its deeplink into a parcel
        // for the destination.
        state.overlay?.let {
            navController.navigate(
                NavigationActions.createAdditionalInfoOverlay(it.title, it.copy, DeeplinkParcel.fromDeeplink(it.deeplink))
            )
        }

        // The app bar is re-rendered on each state, so the clear-all menu item appears only while
        // products exist.
        setupAppBar(showClearAllButton = !isProductListEmpty)
    }

    /**
     * Called from the error card's retry action and reloads the whole list.
     */
    override fun onRetry() {
        rvpViewModel.dispatch(GetRecentlyViewedProducts())
    }

    override fun onAddToCartClick(product: RecentlyViewedProduct) {
        rvpViewModel.dispatch(ClearAllRequested)
        cartViewModel.dispatch(ApplyCouponAction(product))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own inflater and without attaching to the container,
        // leaving attachment to the fragment framework.
        _binding = RecentlyViewedScreenBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity-scoped cart store is reset whenever this view is destroyed, including
        // during configuration changes. Observers tied to the view lifecycle are already removed
        // by now, so this does not reach handleCartState.
        cartViewModel.dispatch(ResetCartAction)
        _binding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The app bar starts title-only before any state arrives. setupViews then creates the
        // adapter that renderState feeds.
        setupAppBar()
        setupViews()
        setupRvpVariantSelectionFragmentListener()
        setupRvpClearAllFragmentListener()
    }

    override fun onWishlistClick(product: RecentlyViewedProduct) {
        rvpViewModel.dispatch(CloseClearAllDialog)
        routerViewModel.openProduct(product)
    }
}
