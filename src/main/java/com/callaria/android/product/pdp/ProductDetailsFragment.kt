package com.callaria.android.product.pdp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.navArgs
import app.binding2.ProductDetailBinding2
import app.catalog.SimpleProduct
import app.model2.AddStockReminder
import app.model2.FetchProductSummaryAction
import app.model2.GetProduct
import app.model2.ProductDetailsViewState
import app.model2.QuantityChanged
import app.model2.SelectSize
import app.model2.ShowFabricSamplesOverlay
import app.form.FabricSampleOverlayModel
import app.product.pdp.ProductDetailsFragmentArgs
import app.product2.ProductFormatter
import app.wishlist2.AddToWishlistClicked
import app.wishlist2.RemoveFromWishlistRequest
import app.wishlist2.WishlistViewState
import app.zenvalin.CartViewState
import com.callaria.android.ar.camerapermission.ArCameraPermissionDialogFragment
import com.callaria.android.base.ErrorCardHandler
import com.callaria.android.base.ShopDeeplinkFragment
import com.callaria.android.domain.cart.AddToCart
import com.callaria.android.domain.navigation.RouterEvent
import com.callaria.android.domain.product.pdp.BackInRenreZoStatus
import com.callaria.android.permissions.ShopAppPermission
import com.callaria.android.product.ProductParcel
import com.callaria.android.product.pdp.energyefficiency.EnergyEfficiencyOverlayFragment
import com.callaria.android.product.pdp.fabricsample.FabricSamplesBottomSheetFragment
import com.callaria.android.product.pdp.fabricsample.ProductFabricSamplesDataParcel
import com.callaria.android.web.login.LoginActivity
import com.callaria.android.product.pdp.lookslider.PdpLookSliderAdapter
import de.draveria.shared.pdp.PagerAdapterActivityInterface
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.view.SelectionDialog.SelectionItem
import cartinfo.CartInfoViewModel
import cartinfo.GetCartInfo
import energy.EnergyRating
import javax.inject.Inject
import javax.inject.Provider
import mirinex.AddToCartPresenter
import permissions.PermissionChecker
import app.slider.events.PdpSliderListener
import product.slider.DeeplinkItem
import promotion.PdpSliderType
import shop.RouterEventHandler
import shop.wishlist.viewmodel.WishlistViewModel2
import slider.SliderPagerAdapter

/**
 * The Shop's product details: opens the product its navigation arguments name (a parcel, a URL key or
 * a SKU), shows the selected size with its price, sizes and quantity, and adds it to the cart or the
 * wishlist. A size with a 3D model is shown in the AR screen, once the camera is allowed. A product
 * that offers fabric samples opens their sheet (the view model's ShowFabricSamplesOverlay). The looks
 * the product is part of show in its looks slider; a look's tap opens it through the router. A size with an
 * energy label shows its rating, whose tap opens the label's chart (EnergyEfficiencyOverlayFragment), and
 * its data sheet link, which opens through the router as the product list's does. The size's photos show in
 * the image pager; a tap or a pinch on one opens it full screen (photoView), and a tap on the full-screen
 * photo or pinching it back to its size closes it. A sold-out size offers the back-in-stock form (the view model's
 * reminder status): its email field (deliveryInfo) and send button (stockView) ask for a reminder (AddStockReminder).
 */
class ProductDetailsFragment : ShopDeeplinkFragment(), PdpSliderListener, PagerAdapterActivityInterface, ErrorCardHandler {

    @Inject
    lateinit var priceFormatter: ProductFormatter

    @Inject
    lateinit var permissionsManager: PermissionChecker

    @Inject
    lateinit var isEnrichedOmnibusShopEnabled: Provider<Boolean>

    lateinit var viewModel: ProductDetailsViewModel
    private lateinit var cartViewModel: AddToCartPresenter
    private lateinit var cartInfoViewModel: CartInfoViewModel
    private lateinit var wishlistViewModel: WishlistViewModel2
    private lateinit var looksSliderAdapter: PdpLookSliderAdapter
    private lateinit var imagesAdapter: SliderPagerAdapter

    private var _binding: ProductDetailBinding2? = null
    val binding: ProductDetailBinding2
        get() = requireNotNull(_binding)

    private val args by navArgs<ProductDetailsFragmentArgs>()

    private var viewState: ProductDetailsViewState? = null
    private var wishlist: List<String> = emptyList()
    private var shownFabricSamplesOverlay: FabricSampleOverlayModel? = null

    val currentSku: String?
        get() = viewState?.simple?.sku

    /** The page's content under the full-screen photo. */
    val contentOverlayView: View?
        get() = _binding?.contentLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProductDetailBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initViews() {
        super.initViews()
        looksSliderAdapter = PdpLookSliderAdapter(requireContext(), this, priceFormatter, isEnrichedOmnibusShopEnabled = isEnrichedOmnibusShopEnabled.get())
        binding.sliderView.setAdapter(looksSliderAdapter)
        imagesAdapter = SliderPagerAdapter(this)
        binding.imagePager.adapter = imagesAdapter
        binding.photoView.setOnScaleEndListener(ScaleCheckAction(binding, this))
        binding.photoView.setOnClickListener { CloseFullModeAction(this)() }
        viewModel = viewModelBuilder.get(viewModelFactory, this, ProductDetailsViewModel::class.java)
        viewModel.observeViewState().observe(viewLifecycleOwner) { render(it) }
        cartViewModel = viewModelBuilder.get(viewModelFactory, this, AddToCartPresenter::class.java)
        cartViewModel.observeViewState().observe(viewLifecycleOwner) { renderCart(it) }
        // The Shop main screen's cart badge shows this application-scoped cart info
        cartInfoViewModel = viewModelBuilder.get(viewModelFactory, requireActivity().application as ViewModelStoreOwner, CartInfoViewModel::class.java)
        wishlistViewModel = viewModelBuilder.get(viewModelFactory, requireActivity(), WishlistViewModel2::class.java)
        wishlistViewModel.observeViewState().observe(viewLifecycleOwner) { renderWishlist(it) }
        wishlistViewModel.loadUrl()

        val product = args.pdpProduct
        val url = args.pdpUrl
        val sku = args.pdpSku
        when {
            product != null -> viewModel.initFromParcel(product)
            url != null -> viewModel.openProductByUrlKeyPublic(url)
            sku != null -> viewModel.loadUrl(sku)
        }

        with(binding.sizeAndQuantitySelectors) {
            setupListeners(childFragmentManager)
        }
        childFragmentManager.setFragmentResultListener(SIZE_SELECTION_REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            viewModel.dispatch(SelectSize(bundle.getInt(SELECTION_BUNDLE_KEY)))
        }
        childFragmentManager.setFragmentResultListener(QUANTITY_SELECTION_REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            // The dialog reports a zero-based index
            viewModel.dispatch(QuantityChanged(bundle.getInt(SELECTION_BUNDLE_KEY) + 1))
        }
        binding.startButton.setDebouncedClickListener {
            val state = viewState ?: return@setDebouncedClickListener
            cartViewModel.dispatch(
                AddToCart(
                    simple = state.simple,
                    quantity = state.selectedQuantity,
                    clickSource = AddToCart.ClickSource.PDP
                )
            )
        }
        binding.actionTextView.setDebouncedClickListener {
            val simple = viewState?.simple ?: return@setDebouncedClickListener
            if (permissionsManager.isGranted(ShopAppPermission.CAMERA)) {
                openArView(simple)
            } else {
                ArCameraPermissionDialogFragment().apply { arguments = bundleOf("simple" to ProductParcel.fromSimpleProduct(simple)) }
                    .show(childFragmentManager, AR_CAMERA_PERMISSION_TAG)
            }
        }
        // The sheet hands the size back only once the camera is allowed
        childFragmentManager.setFragmentResultListener(AR_PERMISSION_REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            BundleCompat.getParcelable(bundle, AR_PERMISSION_PRODUCT_KEY, ProductParcel::class.java)
                ?.let { openArView(it.toDomainProduct()) }
        }
        binding.secondaryTextView.setDebouncedClickListener {
            val state = viewState ?: return@setDebouncedClickListener
            val samples = state.fabricSamples ?: return@setDebouncedClickListener
            val simple = state.simple ?: return@setDebouncedClickListener
            viewModel.dispatch(ShowFabricSamplesOverlay(FabricSampleOverlayModel(data = samples), simple.sku))
        }
        binding.infoIcon.setDebouncedClickListener {
            val chart = viewState?.simple?.energyEfficiency?.chart ?: return@setDebouncedClickListener
            EnergyEfficiencyOverlayFragment.show(childFragmentManager, chart.path)
        }
        binding.underlinedLinkView.setDebouncedClickListener {
            viewState?.simple?.energyEfficiency?.productDataSheet?.let { routerViewModel.processUrl(it.url) }
        }
        // The back-in-stock form's send button: the reminder for the selected size, to the address in its email field
        binding.stockView.setDebouncedClickListener {
            viewModel.dispatch(AddStockReminder(binding.deliveryInfo.input.text.toString().trim()))
        }
        binding.wishlistIcon.setDebouncedClickListener {
            val simpleSku = currentSku ?: return@setDebouncedClickListener
            wishlistViewModel.dispatch(
                if (simpleSku in wishlist) RemoveFromWishlistRequest(simpleSku) else AddToWishlistClicked(simpleSku)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        addDisposable(binding.deliveryDelayBanner.clickEvents.subscribe { (title, content) ->
            DeliveryDelayOverlayFragment.newInstance(title, content).show(childFragmentManager, DELIVERY_DELAY_OVERLAY_TAG)
        })
    }

    private fun render(state: ProductDetailsViewState) {
        viewState = state
        binding.loadingIndicator.isVisible = state.loading
        processErrorCard(state.error, analytics, binding.badgeBlock)
        val simple = state.simple ?: return
        with(binding) {
            titleView.text = simple.product.name
            brandView.text = simple.product.brand?.name
            imagesAdapter.submitImages(simple.images, onlyFromCache = false)
            priceView.text = priceFormatter.formatPrice(
                simple.sku,
                simple.finalPrice,
                simple.originalPriceIfDiscounted,
                simple.product.isPriceFrom
            )
            startButton.isEnabled = !simple.isSoldOut
            state.ratingInfo?.let {
                ratingView.setRating(it.avgRating)
                ratingView.setRatingsCounter(it.totalRatings)
            }
            ratingView.isVisible = state.ratingInfo != null
            deliveryDelayBanner.isVisible = state.deliveryDelayInfo != null
            actionTextView.isVisible = simple.arModel != null
            secondaryTextView.isVisible = state.fabricSamples != null
            val efficiency = simple.energyEfficiency
            infoIcon.isVisible = efficiency != null
            efficiency?.let { infoIcon.setImageResource(EnergyRating.forLabel(it.label).pdpLabel) }
            underlinedLinkView.isVisible = efficiency?.productDataSheet != null
            underlinedLinkView.text = efficiency?.productDataSheet?.text
            sliderView.isVisible = state.productLooksSlider?.items?.isNotEmpty() == true
            state.productLooksSlider?.let {
                sliderView.setTitle(it.title)
                looksSliderAdapter.updateLooksSlider(it, null)
            }
            state.deliveryDelayInfo?.let { deliveryDelayBanner.setup(it) }
            // A sold-out size offers the back-in-stock form, its email field filled with the user's address
            val reminder = state.backInRenreZoStatus
            deliveryInfo.root.isVisible = simple.backInRenreZo != null && reminder != BackInRenreZoStatus.UNAVAILABLE
            stockView.isVisible = deliveryInfo.root.isVisible
            stockView.isEnabled = reminder == BackInRenreZoStatus.AVAILABLE
            stockView.setText(if (reminder == BackInRenreZoStatus.SUBSCRIBED) app.R.string.back_in_stock_reminder_active else app.R.string.back_in_stock_reminder_activate)
            if (deliveryInfo.input.text.isNullOrEmpty()) deliveryInfo.input.setText(state.userEmailAddress)
            state.backInRenreZoMessage?.let { deliveryInfo.helperText.text = it.value }
        }
        renderSizes(simple, state.selectedQuantity)
        renderWishlistIcon()
        state.fabricSamplesOverlay?.takeIf { it != shownFabricSamplesOverlay }?.let { overlay ->
            shownFabricSamplesOverlay = overlay
            FabricSamplesBottomSheetFragment.newInstance(
                ProductFabricSamplesDataParcel.fromSamplesData(overlay.data), simple.sku, simple.product.sku
            ).show(childFragmentManager, FABRIC_SAMPLES_TAG)
        }
    }

    private fun renderSizes(simple: SimpleProduct, selectedQuantity: Int) {
        // The size dialog reports an index into the product's simples, as SelectSize reads it.
        binding.sizeAndQuantitySelectors.setSizeOptions(
            simple.product.simples.map { SelectionItem(label = it.size, isSelectable = !it.isSoldOut) },
            simple.size,
            null
        )
        binding.sizeAndQuantitySelectors.setQuantityOptions(simple.quantity, selectedQuantity.toString())
    }

    fun onCloseFullMode() {
        HidePhotoAction(binding, this)()
    }

    private fun openFullMode(imageView: ImageView) {
        ShowPhotoAction(binding, imageView)()
        // HidePhotoAction leaves the photo transparent and brings the content under it back
        binding.photoView.alpha = 1f
        contentOverlayView?.alpha = 0f
    }

    override fun onPagerGesture(imageView: ImageView, event: MotionEvent, fromDoubleTap: Boolean): Boolean {
        openFullMode(imageView)
        return true
    }

    override fun onPagerImageAttached(imageView: ImageView) {
        openFullMode(imageView)
    }

    override fun onPagerTouch(event: MotionEvent) {
        // A pinch on the pager's photo goes on in the full-screen photo
        binding.photoView.dispatchTouchEvent(event)
    }

    override fun onPagerPageChanged() = Unit

    private fun openArView(simple: SimpleProduct) {
        (activity as? RouterEventHandler)?.onRouterEvent(RouterEvent.Destination.ToArViewBySimple(simple))
    }

    /** The error card's retry loads the product again the way the page's arguments name it. */
    override fun onRetry() {
        viewModel.dispatch(
            args.pdpProduct?.let { GetProduct(it.sku) } ?: args.pdpUrl?.let { FetchProductSummaryAction(it) } ?: GetProduct(args.pdpSku ?: return)
        )
    }

    override fun onProductLooksItemSelected(productLooksSliderItem: DeeplinkItem, pdpSliderType: PdpSliderType) {
        routerViewModel.processUrl(productLooksSliderItem.deeplink)
    }

    private fun renderCart(state: CartViewState) {
        binding.startButton.isEnabled = !state.addToCartInProgress && viewState?.simple?.isSoldOut != true
        if (state.addToCartSucceeded) cartInfoViewModel.dispatch(GetCartInfo(true, appSpace))
    }

    private fun renderWishlist(state: WishlistViewState) {
        // A guest's wishlist tap (the view model's ResetAction) asks for the login, as the product list does
        if (state.promptLogin) startActivity(Intent(requireContext(), LoginActivity::class.java))
        wishlist = state.wishlist
        looksSliderAdapter.updateWishlist(state.wishlist)
        renderWishlistIcon()
    }

    private fun renderWishlistIcon() {
        binding.wishlistIcon.isSelected = currentSku in wishlist
    }

    companion object {
        private const val SIZE_SELECTION_REQUEST_KEY = "size_selection_dialog"
        private const val QUANTITY_SELECTION_REQUEST_KEY = "quantity_selection_dialog"
        private const val SELECTION_BUNDLE_KEY = "selection_bundle_key"
        private const val DELIVERY_DELAY_OVERLAY_TAG = "delivery_delay_overlay"
        private const val AR_CAMERA_PERMISSION_TAG = "ar_camera_permission"
        private const val FABRIC_SAMPLES_TAG = "fabric_samples"
        private const val AR_PERMISSION_REQUEST_KEY = "ar_permission_key"
        private const val AR_PERMISSION_PRODUCT_KEY = "ar_permission_dialog_simple"
    }
}
