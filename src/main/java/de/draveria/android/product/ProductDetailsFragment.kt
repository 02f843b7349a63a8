package de.draveria.android.product

import activityinfo.activityInfoOf
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.activity.OnBackPressedCallback
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.navArgs
import bottombar.BottomBarHost
import bottomnavigation.BottomNavigationItemViewModel
import braze.BrazeLogger
import brazeevents.BrazeProductEvent
import cart.CartViewModel
import cartinfo.CartInfoViewModel
import cartinfoevents.ClearCartInfo
import cartinfoevents.FetchCartInfo
import cartstate.AddToCart
import app.cart.CartViewState
import cartstate.ClearCartState
import cartstate.VariantSelected
import cartstate.VariantSelectionCancelled
import com.github.florent37.expansionpanel.ExpansionLayout
import com.google.android.material.snackbar.Snackbar
import common.DoubleClickGuard
import app.ui.binding.CoordinatorHomeBinding
import databinding.ProductDetailsLayoutBinding
import databinding.ValuePropositionLayoutBinding
import de.draveria.android.applyRefreshColors as applyIndicatorColors
import de.draveria.android.hideOfflineIndicator
import de.draveria.android.loadImage as loadImageUrl
import de.draveria.android.presentation.fragments.AdditionalInfoOverlay
import de.draveria.android.presentation.fragments.ClubBaseFragment
import de.draveria.android.showOfflineIndicator
import de.draveria.domain.entities.AdditionalInfoOverlayModel
import de.draveria.domain.entities.MessageLine
import de.draveria.domain.entities.product.Product
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.domain.entities.product.Trivia
import de.draveria.domain.entities.product.TwoMHObject
import de.draveria.domain.entities.product.ValueProposition
import de.draveria.domain.home.navigation.HomeTab
import de.draveria.shared.createAlphaAnimator as alphaAnimator
import de.draveria.shared.clickableSpan as asClickableLink
import de.draveria.shared.domain.analytics.segment.ClubScreenType
import de.draveria.shared.fadeIn
import de.draveria.shared.fadeOut
import de.draveria.shared.getFloatResource as getDimenFloat
import de.draveria.shared.screenHeight as getScreenHeight
import de.draveria.shared.observeState
import de.draveria.shared.setDebouncedClickListener as onClick
import navigation3.ExternalNavigator
import de.draveria.shared.pdp.PhotoImageView
import de.draveria.shared.addAnimatorListener as setAnimationListeners
import de.draveria.shared.shareText
import de.draveria.shared.parseColorOrNull as toColorOrNull
import de.draveria.shared.view.SelectionDialog
import de.draveria.shared.view.DraveriaAppBarLayout
import de.draveria.shared.view.web.SharedWebOverlayActivity
import de.draveria.shared.clickableSpan as withLink
import errorview.ErrorViewListener
import extensions.hasItems
import extensions.quantityRange
import fonts.FontProvider
import hometab.HomeTabSelection
import identity.IdentityManager
import intents.withArguments
import javax.inject.Inject
import mapper.ProductToSizeSelectionItemMapper
import product.detail.ProductDetailsFragmentArgs
import pdp.ProductDetailsViewModel
import pdpstate.FetchProductDetails
import pdpstate.ProductDetailsOpened
import app.productdetail.ProductDetailsViewState
import pdpstate.RefreshProductDetails
import pdpstate.SelectQuantity
import pdpstate.SelectVariant
import pdpstate.ShareClicked
import pdpstate.ShareHandled
import pdpstate.ShowAdditionalInfoOverlay
import res.NavGraphDirections
import res.R
import rvp.RecentlyViewedItemDecoration
import rvp.RecentlyViewedProductsAdapter
import rvp.RecentlyViewedProductsListener
import segment.SegmentEvent
import segment.SegmentScreen
import slider.SliderImageListener
import timemachine.TimeMachine
import tracking.DraveriaTracker

class ProductDetailsFragment :
    ClubBaseFragment(), ErrorViewListener, GestureDetector.OnDoubleTapListener,
    RecentlyViewedProductsListener, SliderImageListener {

    private var selectedVariant: String? = null
    private var trackingSource: String? = null
    private var campaignSlug: String? = null
    private var campaignSlugOverride: String? = null
    private var productSourceId: String? = null
    private var deepLinkSku: String? = null
    private var currentSku: String? = null
    private var loadedBySku: Boolean = false

    private var binding: CoordinatorHomeBinding? = null

    @Inject
    lateinit var brazeLogger: BrazeLogger

    @Inject
    lateinit var timeMachine: TimeMachine

    @Inject
    lateinit var draveriaTracker: DraveriaTracker

    @Inject
    lateinit var identityManager: IdentityManager

    @Inject
    lateinit var productToSizeSelectionItemMapper: ProductToSizeSelectionItemMapper

    @Inject
    lateinit var isEnrichedOmnibusClubEnabled: javax.inject.Provider<Boolean>

    private lateinit var productDetailsViewModel: ProductDetailsViewModel
    private lateinit var bottomNavigationItemViewModel: BottomNavigationItemViewModel
    private lateinit var cartViewModel: CartViewModel
    private lateinit var cartInfoViewModel: CartInfoViewModel

    private var quantityDialogData: Pair<List<SelectionDialog.SelectionItem>, String>? = null
    private var variants: List<Product>? = null

    private val navArgs by navArgs<ProductDetailsFragmentArgs>()

    private var sliderVisible: Boolean = true

    private val sliderAdapter by lazy {
        ProductDetailsSliderAdapter(
            this@ProductDetailsFragment,
            getString(R.string.product_slider_label)
        )
    }

    private val rvpAdapter by lazy {
        RecentlyViewedProductsAdapter(
            requireContext(), this,
            isEnrichedOmnibusClubEnabled = isEnrichedOmnibusClubEnabled.get()
        )
    }

    /**
     * Stops rapid taps on recently viewed items from pushing the same screen twice.
     */
    private val clickGuard = DoubleClickGuard()

    override fun initViewModels() {
        // Scoped to the application, so cart info and its periodic requests are shared beyond this
        // activity.
        cartInfoViewModel = viewModelBuilder.storeOwnerViewModel(
            viewModelFactory,
            requireActivity().application as ViewModelStoreOwner,
            CartInfoViewModel::class.java
        )
        bottomNavigationItemViewModel =
            viewModelBuilder.activityViewModel(viewModelFactory, requireActivity(), BottomNavigationItemViewModel::class.java)
        productDetailsViewModel =
            viewModelBuilder.fragmentViewModel(viewModelFactory, this, ProductDetailsViewModel::class.java)
        productDetailsViewModel.viewState.observeState(viewLifecycleOwner, ::processViewState)
        cartViewModel = viewModelBuilder.activityViewModel(viewModelFactory, requireActivity(), CartViewModel::class.java)
        cartViewModel.viewState.observe(viewLifecycleOwner) { cartViewState -> bindCartState(cartViewState) }
    }

    /**
     * Back closes zoom first and leaves the screen only when not zoomed.
     */
    override fun createOnBackPressCallback(): (OnBackPressedCallback) -> Unit =
        { toggleZoom() }

    override fun onProductSelected(product: RecentlyViewedProduct) {
        if (!clickGuard.canClick()) return
        navController().navigate(
            NavGraphDirections.actionGlobalProductDetails(
                product.sku,
                product.campaignSlug,
                null,
                null,
                null,
                null,
                null
            )
        )
    }

    override fun onImageClicked(view: ImageView) {
        initZoomedMode(view)
    }

    override fun onImageTouchEvent(event: MotionEvent) {
        nonNullBinding.photoView.dispatchTouchEvent(event)
    }

    override fun onImageTouched(view: ImageView, event: MotionEvent, doubleTap: Boolean): Boolean {
        // Touches can arrive after the view is gone. They are consumed without zooming.
        if (binding == null) return true
        clubTracker().trackImageZoom(currentSku ?: "")
        initZoomedMode(view)
        // A double tap jumps to 3x, and the double-tap handler treats exactly 3F as fully zoomed.
        // Any other zoom uses 1.5x.
        val scale = if (doubleTap) 3F else 1.5F
        nonNullBinding.photoView.setScale(scale, event.x, event.y, true)
        return true
    }

    fun bindCartState(cartViewState: CartViewState): Any? {
        // processViewState also sets isEnabled. Whichever runs last wins, and an active time
        // machine always leaves the button disabled.
        nonNullBinding.addToCartButton.isEnabled = !timeMachine.isEnabled && !cartViewState.isLoading

        if (cartViewState.showSizeSelection) {
            variants?.let { showSizeSelection(it, selectedVariant) }
        }

        // After a successful add, cart info restarts its periodic fetch and the added-to-cart
        // screen opens. Quantity then goes back to 1 and the product is fetched again so stock and
        // the reserved flag reflect the cart.
        if (cartViewState.isProductAdded) {
            setupCartInfo()
            cartViewState.addedProduct?.let {
                navController().navigate(NavGraphDirections.actionGlobalAddedToCart(cartViewState.addedToCartArgs))
                trackAddToCart(it, cartViewState.addedQuantity)

                // Prefers the sku shown on this page and falls back to the added product's sku
                // when none was bound yet.
                val sku = currentSku ?: it.sku
                productDetailsViewModel.onEvent(SelectQuantity(1))
                productDetailsViewModel.onEvent(FetchProductDetails(sku, campaignSlug, campaignSlugOverride))
            }
        }

        // While loading, the label is cleared so the progress bar shows in its place.
        nonNullBinding.addToCartButton.text = if (cartViewState.isLoading) {
            ""
        } else {
            getString(R.string.pro_list_cart_website)
        }
        nonNullBinding.addToCartProgressBar.isVisible = cartViewState.isLoading

        return if (cartViewState.isProductInactive) {
            productDetailsViewModel.onEvent(
                ShowAdditionalInfoOverlay(
                    AdditionalInfoOverlayModel(
                        getString(R.string.pro_det_inactive_title),
                        getString(R.string.pro_det_inactive_desc),
                        null
                    )
                )
            )
            Unit
        } else {
            cartViewState.error?.localizedMessage?.let {
                Snackbar.make(nonNullBinding.productDetailsCoordinator, it, Snackbar.LENGTH_SHORT).apply { show() }
            }
        }
    }

    @SuppressLint("ResourceType")
    fun processViewState(viewState: ProductDetailsViewState) {
        // Drops the fragment-owned observers once the view model marks the state final, so later
        // emissions are not bound here.
        if (viewState.isFinalState) {
            productDetailsViewModel.viewState.removeObservers(this)
        }
        with(nonNullBinding) {
            handleError(viewState.error, errorCardContainer, clubTracker())

            loadingView.isVisible = viewState.isLoading

            viewState.product?.let { product ->
                product.campaignSlug?.let {
                    campaignSlug = it
                }
                if (this@ProductDetailsFragment.currentSku == null) {
                    clubTracker().trackScreenView("ProdDetails_${product.name}", "detail")
                    clubTracker().setOriginScreen(trackingSource?.let { "CampDetails_$it" })
                    brazeLogger.logProductViewed(buildProductEvent(product))
                    segmentTracker().track(SegmentScreen.ProductDetails)
                }
                this@ProductDetailsFragment.currentSku = product.sku
                variants = product.variants
                this@ProductDetailsFragment.selectedVariant = viewState.selectedVariantName

                // Arrows hide only for exactly one image.
                sliderArrowsGroup.isInvisible = product.images.size == 1

                sliderAdapter.setImages(product.images.map { it.zoomUrl }, viewState.isFinalState)
                // Keeps every slider page alive so off-screen images stay loaded while swiping.
                imageSlider.offscreenPageLimit = product.images.size

                sliderArrowLeft.setOnClickListener { imageSlider.currentItem-- }
                sliderArrowRight.setOnClickListener { imageSlider.currentItem++ }

                product.specialBadge?.let { badge ->
                    val strokeSize =
                        resources.getDimensionPixelSize(R.dimen.size_12)
                    val strokeColor = toColorOrNull(badge.color)
                        ?: requireContext().getColor(R.color.burnt_sienna)
                    val specialBadgeMetrics =
                        specialBadgeText
                    // The badge background must be a GradientDrawable, otherwise this cast throws.
                    // Stroke and text share one color, falling back when the badge color cannot be
                    // parsed.
                    val shape =
                        specialBadgeMetrics.background as GradientDrawable
                    shape.setStroke(strokeSize, strokeColor)
                    specialBadgeMetrics.setTextColor(strokeColor)
                    specialBadgeMetrics.text = badge.text
                    specialBadgeMetrics.isVisible = true
                }

                productBrand.text = product.brandNameForThemeCampaigns
                productBrand.isVisible = product.brandNameForThemeCampaigns.isNullOrEmpty().not()

                productName.text = product.name
                bindPrices(product)

                // Enriched mode shows the lowest-price label under the price. The other mode is
                // the asterisk footnote in bindPrices. Both depend on formattedLastCheapestPrice,
                // and at most one is visible.
                priceLayout.latestPriceInfoLabel.isVisible =
                    isEnrichedOmnibusClubEnabled.get() && product.formattedLastCheapestPrice != null
                product.formattedLastCheapestPrice?.let {
                    priceLayout.latestPriceInfoLabel.text =
                        getString(
                            R.string.omnibuskuerzestepreis,
                            it
                        )
                }

                product.shippingInfoOverlayLink?.let {
                    setUpShippingInfoLabel(it)
                } ?: run { priceLayout.shippingInfoText.text = getString(R.string.buypanel_free_shipping) }

                // isInvisible keeps the add-to-cart button's space so the reserved button can take
                // its place without a layout shift.
                addToCartButton.isInvisible = viewState.isReserved
                reservedButton.isVisible = viewState.isReserved

                addToCartButton.isEnabled = !timeMachine.isEnabled && !viewState.isAddedToCart
                addToCartButton.text = if (viewState.isAddedToCart) {
                    getString(R.string.prod_det_added_label)
                } else {
                    getString(R.string.pro_list_cart_website)
                }
                // Listeners are set again on every state so the click closure uses the newest
                // viewState, including its quantity and selected variant.
                addToCartButton.onClick { product.checkVariantsThen { submitProductToCart(viewState) } }

                quantitySpinner.isVisible = !viewState.isAddedToCart && !viewState.isReserved

                // Shown only when there is a real choice: more than one variant, with at least one
                // available and not all sold out.
                sizeSpinner.isVisible =
                    product.variants.size > 1 && !product.noVariantsAvailable() && !product.allVariantsSoldOut()
                // Each state that carries a selected variant reports it to the cart together with
                // the current quantity.
                viewState.selectedVariantName?.let {
                    cartViewModel.onEvent(VariantSelected(product, viewState.quantity))
                    sizeSpinner.text = it
                } ?: run {
                    sizeSpinner.text = getString(R.string.pro_det_select_size_label)
                }
                sizeSpinner.onClick {
                    product.checkVariantsThen {
                        showSizeSelection(product.variants, viewState.selectedVariantName)
                    }
                }

                quantitySpinner.text = viewState.quantity.toString()
                // Skipped when the selected variant is sold out, so the previous quantity choices
                // stay in place. Without a selection, the dialog is always rebuilt.
                if (!product.isVariantSoldOut || viewState.selectedVariantName == null) {
                    // A selected variant with stock 0 still offers 10 choices. A product with
                    // variants but no selection also offers 10. A simple product offers exactly
                    // its stock, for example 4 gives four items. registerQuantityListener maps
                    // index i to quantity i + 1, so the list is expected to start at 1.
                    val maxQuantity = when {
                        viewState.selectedVariantName != null -> if (product.quantity > 0) product.quantity else 10
                        product.hasVariants() -> 10
                        else -> product.quantity
                    }
                    val dialogData = quantityRange(maxQuantity).map {
                        SelectionDialog.SelectionItem(it.toString())
                    }
                    quantityDialogData = dialogData to viewState.quantity.toString()
                    if (quantitySpinner.text?.isEmpty() == true) {
                        quantitySpinner.text = "1"
                    }
                }

                product.deliveryPeriod?.let {
                    val fontColor = if (product.isDeliveryHighlighted) {
                        toColorOrNull(product.messageLineObject?.styleColor) ?: requireContext().getColor(
                            R.color.mine_shaft
                        )
                    } else {
                        requireContext().getColor(R.color.mine_shaft)
                    }
                    val fontId = if (product.isDeliveryHighlighted) {
                        R.font.roboto_medium
                    } else {
                        R.font.roboto_regular
                    }
                    deliveryInfoText.typeface = FontProvider.getFont(requireContext(), fontId)

                    deliveryInfoText.isVisible = it.isNotEmpty()
                    // colorStart is 0, so the color covers both the label and the period, while
                    // the underline covers only the period that acts as the link. Example: "label
                    // " plus "2-3 days", with the underline starting after the space.
                    deliveryInfoText.text = SpannableStringBuilder().run {
                        val colorStart = length
                        append("${getString(R.string.delivery_info_label)} ")
                        val underlineStart = length
                        append(it)
                        setSpan(
                            UnderlineSpan(),
                            underlineStart,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            ForegroundColorSpan(fontColor),
                            colorStart,
                            length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        SpannedString(this)
                    }

                    deliveryInfoText.onClick {
                        clubTracker().trackDeliveryInfoClick(currentSku ?: "")
                        productDetailsViewModel.onEvent(
                            ShowAdditionalInfoOverlay(
                                AdditionalInfoOverlayModel(
                                    getString(R.string.delivery_details_label),
                                    getString(R.string.delivery_details_text),
                                    null
                                )
                            )
                        )
                    }
                }

                setupTwoManHandling(product.twoMHObject)
                // A highlighted delivery text takes its color from messageLineObject, so that line
                // is not bound again here and keeps its previous content.
                if (!product.isDeliveryHighlighted) {
                    setMessageLine(messageLineText, product.messageLineObject)
                }
                // A non-blank shipping rule replaces messageLineObject2 with a free-shipping line
                // in the default style.
                if (!product.shippingRuleDescription.isNullOrBlank()) {
                    setMessageLine(
                        messageLineText2,
                        MessageLine(
                            MessageLine.Type.FREE_SHIPPING,
                            product.shippingRuleDescription,
                            MessageLine.Style.DEFAULT,
                            resources.getString(R.color.burnt_sienna)
                        )
                    )
                } else {
                    setMessageLine(messageLineText2, product.messageLineObject2)
                }
                bindTrivia(product.trivia)
                bindValuePropositions(product)

                descriptionGroup.isVisible =
                    !product.description.isNullOrEmpty() && !product.descriptionLabel.isNullOrEmpty()
                descriptionTitle.text = product.descriptionLabel
                descriptionText.text = product.description

                prepareExpandableSections(product)
            }

            if (viewState.isAddedToCop) {
                Toast.makeText(
                    requireContext(),
                    R.string.chronic_disease_added_info,
                    Toast.LENGTH_LONG
                ).show()
                bottomNavigationItemViewModel.selectTab(
                    HomeTabSelection(HomeTab.COP)
                )
            }

            // Shares the link of the "unknown" channel, or an empty text when it is missing.
            // ShareHandled resets the flag so the next state does not share again.
            if (viewState.shouldShare) {
                val channels = viewState.product?.sharingOptions?.channels
                val shareUrl = channels?.get("unknown")?.link
                requireContext().shareText(shareUrl ?: "")
                productDetailsViewModel.onEvent(ShareHandled)
            }

            viewState.additionalInfoOverlay?.let {
                navController().navigate(AdditionalInfoOverlay.directions(it))
            }

            rvpAdapter.setItems(viewState.recentlyViewedProducts)
            rvpGroup.isVisible = hasItems(viewState.recentlyViewedProducts)
            // onViewCreated shows the button, and this narrows it to more than 10 recently viewed
            // items.
            rvpSlider.setButtonTextViewVisible(viewState.recentlyViewedProducts.size > 10)
            swipeRefresh.isRefreshing = viewState.isRefreshing
            // The view model reports a refresh through isRefreshing, and the fragment answers by
            // reloading through whichever source fetchProduct picks.
            if (viewState.isRefreshing) {
                fetchProduct(isReloading = true)
            }
        }
    }

    private fun CoordinatorHomeBinding.bindValuePropositions(product: Product) {
        // Cleared first because every state rebinds the product, and rows would otherwise pile up.
        valuePropositionsContainer.removeAllViews()
        product.valuePropositions.forEach { valueProposition ->
            val valuePropositionLayoutBinding = ValuePropositionLayoutBinding.inflate(
                layoutInflater,
                nonNullBinding.valuePropositionsContainer,
                false
            )
            with(valuePropositionLayoutBinding) {
                valuePropositionIcon.loadImageUrl(valueProposition.image.url)
                valuePropositionText.text = valueProposition.description
                valuePropositionContainer.setOnClickListener { onValuePropositionClicked(valueProposition, it) }
            }
            valuePropositionsContainer.addView(valuePropositionLayoutBinding.root)
        }
    }

    private fun onValuePropositionClicked(
        valueProposition: ValueProposition,
        view: View,
    ) {
        clubTracker().trackValuePropositionClick(valueProposition.description)
        valueProposition.link?.let {
            ExternalNavigator(requireContext()).openBrowser(it)
        }
    }

    /**
     * Blocks cart and size actions with a Snackbar when no variant has a sellable name.
     */
    private inline fun Product.checkVariantsThen(action: () -> Unit) {
        if (this.allVariantsWithWrongName()) {
            Snackbar.make(
                nonNullBinding.productDetailsCoordinator,
                getString(R.string.pro_det_no_sellable_variants),
                Snackbar.LENGTH_SHORT
            ).show()
        } else {
            action.invoke()
        }
    }

    private fun setupCartInfo() {
        cartInfoViewModel.onEvent(ClearCartInfo)
        cartInfoViewModel.onEvent(FetchCartInfo(startPeriodicRequest = true, viewType = cartInfoViewType()))
    }

    private fun showSizeSelection(
        variants: List<Product>,
        selectedItem: String?,
    ) {
        // Navigates only while this fragment is the current destination. A second trigger while
        // the size sheet is already open would otherwise fire an action that does not exist from
        // that destination, and Navigation throws for that.
        navController().currentDestination?.takeIf { it.id == R.id.productDetailsFragment }?.let {
            navController().navigate(
                ProductDetailsFragmentDirections.actionToSizeSelection(
                    getString(R.string.pro_det_select_size_label),
                    variants.map { productToSizeSelectionItemMapper.map(it) }.toTypedArray(),
                    selectedItem
                )
            )
        }
    }

    private fun submitProductToCart(viewState: ProductDetailsViewState) {
        viewState.product?.let { product ->
            val usePersonalizedItem = !product.hasVariants() || viewState.selectedVariantName != null
            cartViewModel.onEvent(AddToCart(product, viewState.quantity, usePersonalizedItem))
        }
    }

    private fun trackAddToCart(product: Product, quantity: Int) {
        draveriaTracker.trackAddToCart(
            activityInfoOf(requireActivity()),
            product,
            quantity,
            identityManager.user.email
        )
        brazeLogger.logAddToCart(buildProductEvent(product))
        clubTracker().trackAddToCart(product, trackingSource, quantity, getString(R.string.tracking_screen_pdp))

        val skuSupplierConfig = product.skuSupplierConfig.orEmpty()
        segmentTracker().track(
            SegmentEvent.ProductAdded(
                product.sku,
                skuSupplierConfig,
                quantity,
                ClubScreenType.PDP,
                product.variantHash
            )
        )
    }

    private fun buildProductEvent(product: Product) = BrazeProductEvent(
        sku = product.sku,
        origin = trackingSource,
        availability = product.availableStock,
        brand = product.brandNameForThemeCampaigns.orEmpty(),
        isReserved = product.isReserved
    )

    private fun bindPrices(product: Product) {
        with(nonNullBinding) {
            // Example: "49,99 €" becomes "49,99 €*", and the footnote repeats the lowest-price
            // text behind a leading "*".
            val showOmnibusInfo = product.formattedLastCheapestPrice != null
                && isEnrichedOmnibusClubEnabled.get().not()
            val priceText = if (showOmnibusInfo) {
                "${product.priceFormatted}*"
            } else {
                product.priceFormatted
            }
            priceLayout.productPrice.text = priceText

            pdpOmnibusInfo.isVisible = showOmnibusInfo
            product.formattedLastCheapestPrice?.let {
                pdpOmnibusInfo.text = "*${getString(R.string.omnibuskuerzestepreis, it)}"
            }

            priceLayout.originalProductPrice.isVisible = product.originalPriceFormatted.isNullOrEmpty().not()
            // Strike-through is applied only for the standard price type. Other price types show
            // the original price as plain text.
            priceLayout.originalProductPrice.text = if (product.originalPriceFormatted.isNullOrEmpty().not()
                && product.hasStandardPriceType
            ) {
                SpannableStringBuilder().apply {
                    val strikeThroughSpan = StrikethroughSpan()
                    val start = length
                    append(product.originalPriceFormatted)
                    setSpan(
                        strikeThroughSpan,
                        start,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }.let { SpannedString(it) }
            } else {
                product.originalPriceFormatted
            }

            priceLayout.baseProductPrice.isVisible = product.basePrice.isNullOrEmpty().not()
            priceLayout.baseProductPrice.text = product.basePrice
            priceLayout.productInstalments.isVisible = product.installments.isNullOrEmpty().not()
            priceLayout.productInstalments.text = product.installments
        }
    }

    override fun onConnectivityChanged(isConnected: Boolean) {
        // Computed before the indicator is shown below, so it is true only when coming back online
        // with the indicator up. Only then is the product fetched again, and only if it came in as
        // a parcel.
        val wasOfflineIndicatorVisible = nonNullBinding.offlineIndicator.root.isVisible && isConnected
        if (nonNullBinding.offlineIndicator.root.isGone && isConnected.not()) {
            nonNullBinding.offlineIndicator.root.showOfflineIndicator(clubTracker())
        }
        if (wasOfflineIndicatorVisible) {
            nonNullBinding.offlineIndicator.root.hideOfflineIndicator()
            navArgs.productParcel?.let {
                productDetailsViewModel.onEvent(FetchProductDetails(it.sku, campaignSlug, campaignSlugOverride))
            }
        }
    }

    override fun refreshContent() {
        productDetailsViewModel.onEvent(RefreshProductDetails)
    }

    override fun onViewAllClicked() {
        bottomNavigationItemViewModel.selectTab(
            HomeTabSelection(HomeTab.RVP)
        )
    }

    override fun onRetryClicked() {
        fetchProduct(isReloading = true)
    }

    override fun onErrorClosed() = Unit

    private fun prepareExpandableSections(product: Product) {
        // Both containers are rebuilt on every bind, for the same reason as the value
        // propositions.
        nonNullBinding.expandableSections.productDetailsContainer.removeAllViews()
        nonNullBinding.expandableSections.deliveryDetailsContainer.removeAllViews()
        // mapOf keeps insertion order, so rows appear in this order. Null and empty values are
        // dropped, and the section hides when none remain.
        val productDetailsData = mapOf(
            R.string.pro_det_description to product.details,
            R.string.pro_det_measures to product.measures,
            R.string.pro_det_material to product.mainMaterial,
            R.string.pro_det_color to product.color,
            R.string.pro_det_careinstructions to product.careLabel
        ).filterValues { value -> value.isNullOrEmpty().not() }
        nonNullBinding.expandableSections.productDetailsRoot.isVisible = productDetailsData.isEmpty().not()
        productDetailsData.forEach { (titleResId, detailsText) ->
            val productDetailsLayoutBinding = ProductDetailsLayoutBinding.inflate(
                layoutInflater,
                nonNullBinding.expandableSections.productDetailsContainer,
                false
            )
            productDetailsLayoutBinding.title.text = getString(titleResId).capitalize()
            productDetailsLayoutBinding.content.text = detailsText
            nonNullBinding.expandableSections.productDetailsContainer.addView(productDetailsLayoutBinding.root)
        }

        // The two-man-handling row appears only when the first entry has an overlay, and it shows
        // that entry's shipment cost. The shipment-cost comment has no overlay, so it is not
        // clickable.
        val deliveryDetailsData = mapOf<Int, Pair<String?, AdditionalInfoOverlayModel?>>(
            R.string.pro_det_delivery_period to (product.deliveryPeriod to AdditionalInfoOverlayModel(
                getString(
                    R.string.delivery_details_label
                ), getString(R.string.delivery_details_text), null
            )),
            R.string.twomh_modal_headline to (product.twoMHObject.firstOrNull()
                ?.takeIf { it.overlay != null }?.shipmentCostFormatted to AdditionalInfoOverlayModel(
                getTwoManHandlingTitle(product.twoMHObject),
                getVariantDescription(product.twoMHObject),
                null
            )),
            R.string.delivery_details_label to (product.shipmentCostComment to null)
        ).filterValues { value -> value.first.isNullOrEmpty().not() }
        nonNullBinding.expandableSections.deliveryDetailsRoot.isVisible = deliveryDetailsData.isEmpty().not()
        deliveryDetailsData.forEach { (titleResId, entry) ->
            val productDetailsLayoutBinding =
                ProductDetailsLayoutBinding.inflate(
                    layoutInflater,
                    nonNullBinding.expandableSections.deliveryDetailsContainer,
                    false
                )
            productDetailsLayoutBinding.title.text = getString(titleResId).capitalize()
            productDetailsLayoutBinding.content.text = entry.first
            // Only rows with an overlay get padding, an underline and a click, marking them as
            // links.
            entry.second?.let { overlayModel ->
                val paddingVertical = resources.getDimensionPixelSize(R.dimen.size_8)
                productDetailsLayoutBinding.content.setPadding(
                    productDetailsLayoutBinding.content.paddingLeft,
                    paddingVertical,
                    productDetailsLayoutBinding.content.paddingRight,
                    paddingVertical
                )
                productDetailsLayoutBinding.content.paintFlags =
                    productDetailsLayoutBinding.content.paintFlags + Paint.UNDERLINE_TEXT_FLAG
                productDetailsLayoutBinding.content.onClick {
                    productDetailsViewModel.onEvent(ShowAdditionalInfoOverlay(overlayModel))
                }
            }
            nonNullBinding.expandableSections.deliveryDetailsContainer.addView(productDetailsLayoutBinding.root)
        }
    }

    private fun setupTwoManHandling(twoManHandlingObjects: List<TwoMHObject>) {
        // Only zero or one entry is handled. With more than one, the text view is left as it was.
        if (twoManHandlingObjects.isEmpty()) {
            nonNullBinding.twoManHandlingText.isGone = true
        } else if (twoManHandlingObjects.size == 1) {
            with(twoManHandlingObjects.first()) {
                val showOverlay = {
                    if (overlay != null) {
                        showTwoManHandlingOverlay(twoManHandlingObjects)
                    }
                }
                val builder = SpannableStringBuilder().apply {
                    // A zero price shows the no-costs text instead of a cost. Either text is a
                    // link only when the entry has an overlay.
                    if (price == 0f) {
                        append(
                            getString(R.string.pro_det_twomh_no_costs).withLink(overlay != null) {
                                showOverlay()
                            },
                        )
                    } else {
                        append(getString(R.string.twomh_delivery_costs))
                        append(" ")
                        append(shipmentCostFormatted.withLink(overlay != null) {
                            showOverlay()
                        })
                    }
                }
                nonNullBinding.twoManHandlingText.apply {
                    visibility = View.VISIBLE
                    // LinkMovementMethod is required for the clickable spans to receive taps.
                    movementMethod = LinkMovementMethod()
                    text = SpannedString(builder)
                }
            }
        }
    }

    private fun getTwoManHandlingTitle(twoManHandlingObjects: List<TwoMHObject>) =
        twoManHandlingObjects.firstOrNull()?.overlay?.title

    private fun getVariantDescription(twoManHandlingObjects: List<TwoMHObject>) =
        twoManHandlingObjects.firstOrNull()?.overlay?.let {
            it.shippingSubject + NEWLINES +
                    it.shippingDescription + NEWLINES +
                    it.logisticCostsSubject + NEWLINES +
                    it.logisticCostsDescription
        }

    private fun setMessageLine(textView: TextView, messageLineObject: MessageLine?) {
        textView.isVisible = messageLineObject != null
        messageLineObject?.let { deliveryMessage ->
            if (deliveryMessage.type == MessageLine.Type.DELIVERY_BEFORE_CHRISTMAS
                && deliveryMessage.style == MessageLine.Style.CHRISTMAS
            ) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_tree, 0, 0, 0)
            }
            // The medium font is used only for free-shipping and pre-Christmas lines in the
            // default style. Every other combination gets the regular font.
            val font = when (deliveryMessage.type) {
                in listOf(
                    MessageLine.Type.FREE_SHIPPING,
                    MessageLine.Type.DELIVERY_BEFORE_CHRISTMAS
                ) -> {
                    if (deliveryMessage.style == MessageLine.Style.DEFAULT) {
                        R.font.roboto_medium
                    } else {
                        R.font.roboto_regular
                    }
                }

                else -> R.font.roboto_regular
            }
            textView.typeface = FontProvider.getFont(requireContext(), font)

            val colorRes = toColorOrNull(deliveryMessage.styleColor)
                ?: requireContext().getColor(R.color.burnt_sienna)
            textView.text = SpannableStringBuilder().apply {
                val start = length
                append(deliveryMessage.text)
                setSpan(
                    ForegroundColorSpan(colorRes),
                    start,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }.let { SpannedString(it) }
        }
    }

    private fun setUpShippingInfoLabel(deeplinkDestination: String) {
        nonNullBinding.priceLayout.shippingInfoText.apply {
            movementMethod = LinkMovementMethod()
            // LinkMovementMethod is set above so the details link can be tapped. The link opens
            // the overlay link in the web overlay with an empty title.
            text = SpannableStringBuilder().apply {
                append("${getString(R.string.buypanel_free_shipping)} ")
                getString(R.string.buypanel_details_link).asClickableLink {
                    val intent = Intent(requireContext(), SharedWebOverlayActivity::class.java)
                    intent.withArguments(arrayOf("deeplink_uri" to deeplinkDestination, "overlay_title" to ""))
                    startActivity(intent)
                }.let {
                    append(it)
                }
            }.let {
                SpannedString(it)
            }
        }
    }

    private fun setupAppBar() {
        val appBarLayout = nonNullBinding.appBarLayout
        appBarLayout.setup(
            DraveriaAppBarLayout.Config(
                DraveriaAppBarLayout.StartIcon.Share {
                    this@ProductDetailsFragment.productDetailsViewModel.onEvent(ShareClicked)
                },
                {
                    clubTracker().trackCloseClick(currentSku ?: "")
                    goBack()
                },
                false
            )
        )
        appBarLayout.setShadowVisible(true)
    }

    private fun bindTrivia(productTrivia: Trivia?) {
        with(nonNullBinding) {
            triviaGroup.isVisible = productTrivia != null
            productTrivia?.let {
                triviaText.text = productTrivia.text

                val backgroundColor = if (productTrivia.isWarningType) {
                    requireContext().getColor(R.color.gamboge)
                } else {
                    requireContext().getColor(R.color.ablaze)
                }
                triviaBackground.setBackgroundColor(backgroundColor)
            }
        }
    }

    private fun registerQuantityListener() {
        childFragmentManager.setFragmentResultListener(QUANTITY_SELECTION_REQUEST_KEY, this) { _, bundle ->
            // The dialog reports a zero-based index
            val selectedQuantity = bundle.getInt("selection_bundle_key") + 1
            nonNullBinding.quantitySpinner.text = selectedQuantity.toString()
            this.productDetailsViewModel.onEvent(SelectQuantity(selectedQuantity))
        }
    }

    private fun setupVariantSelectionFragmentListener() =
        this.setFragmentResultListener(
            "PRODUCT_VARIANT_SELECTION_REQUEST_KEY"
        ) { _, bundle: Bundle ->
            bundle.getInt("selected_variant_key", -1).let { selectedIndex ->
                if (selectedIndex != -1) {
                    this@ProductDetailsFragment.productDetailsViewModel.onEvent(
                        SelectVariant(selectedIndex)
                    )
                } else {
                    this@ProductDetailsFragment.cartViewModel.onEvent(VariantSelectionCancelled)
                }
            }
        }

    private fun showReservedOverlay() {
        productDetailsViewModel.onEvent(
            ShowAdditionalInfoOverlay(
                AdditionalInfoOverlayModel(
                    getString(R.string.reservation_info_span_text),
                    getString(R.string.reservation_info_modal_content),
                    null
                )
            )
        )
    }

    private fun showTwoManHandlingOverlay(twoManHandlingObjects: List<TwoMHObject>) {
        productDetailsViewModel.onEvent(
            ShowAdditionalInfoOverlay(
                AdditionalInfoOverlayModel(
                    getTwoManHandlingTitle(twoManHandlingObjects),
                    getVariantDescription(twoManHandlingObjects),
                    null,
                )
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CoordinatorHomeBinding.inflate(layoutInflater)
        setSwipeRefreshLayout(nonNullBinding.swipeRefresh)
        setLoadingView(nonNullBinding.loadingView)

        return nonNullBinding.root
    }

    /**
     * The cart view model is activity-scoped, so its state outlives this view. Clearing it stops a
     * leftover isProductAdded from navigating and tracking again when a new view observes it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        cartViewModel.onEvent(ClearCartState)
        // Restores the bottom bar in case the view is destroyed while zoomed, since zoom hides it.
        setBottomBarVisible(true)
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        // Exact float match works because 3F is only ever set directly. A pinch rarely lands on
        // it.
        if (nonNullBinding.photoView.scale == 3F) {
            onCloseFullMode()
        } else {
            nonNullBinding.photoView.setScale(3F, event.x, event.y, true)
        }
        return true
    }

    override fun onDoubleTapEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        if (binding?.photoView?.scale == 3F) {
            onCloseFullMode()
        }
        return true
    }

    private fun toggleZoom() {
        nonNullBinding.photoView.run {
            // The photo view is only shown while zoomed in
            val isFullMode = isGone
            // When the photo view is gone, back leaves the screen. Otherwise it only closes zoom.
            if (isFullMode) {
                goBack()
            } else {
                onCloseFullMode()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        val disposable = sliderAdapter.previousArrowVisibility().subscribe { hasPreviousItem ->
            nonNullBinding.sliderArrowLeft.also {
                if (hasPreviousItem) {
                    it.fadeIn()
                } else {
                    it.fadeOut()
                }
            }
            sliderVisible = hasPreviousItem
        }
        addDisposable(disposable)

        val nextDisposable = sliderAdapter.nextArrowVisibility().subscribe { hasNextItem ->
            nonNullBinding.sliderArrowRight.also {
                if (hasNextItem) {
                    it.fadeIn()
                } else {
                    it.fadeOut()
                }
            }
        }
        addDisposable(nextDisposable)

        val trackingDisposable =
            sliderAdapter.slideChanges().subscribe { sliderSwiped ->
                trackSliderChange(sliderSwiped)
            }
        addDisposable(trackingDisposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
        deepLinkSku = navArgs.deepLinkSku
        trackingSource = navArgs.trackingSource
        campaignSlug = navArgs.campaignSlug
        // Without an explicit override, the campaign slug is used as the override too.
        campaignSlugOverride = navArgs.campaignSlugOverride ?: campaignSlug
        fetchProduct(isReloading = false)
        productDetailsViewModel.onEvent(ProductDetailsOpened)
        setupSlider()

        nonNullBinding.run {
            photoView.setOnDoubleTapListener(this@ProductDetailsFragment)
            photoView.setOnScaleEndListener {
                // Pinching back to the minimum scale leaves zoom mode.
                if (photoView.scale == photoView.minimumScale) {
                    onCloseFullMode()
                }
            }
            sizeSpinner.text = getString(R.string.pro_det_select_size_label)

            quantitySpinner.onClick {
                quantityDialogData?.let {
                    SelectionDialog.newInstance(
                        SelectionDialog.DialogData(
                            getString(R.string.bpn_quantity_title),
                            QUANTITY_SELECTION_REQUEST_KEY,
                            it.first,
                            it.second
                        )
                    ).show(childFragmentManager, QUANTITY_SELECTION_REQUEST_KEY)
                }
            }

            expandableSections.productDetailsExpansionLayout.g0 { expansionLayout: ExpansionLayout?, expanded: Boolean ->
                onSectionExpanded(
                    expansionLayout,
                    expandableSections.productDetailsRoot,
                    expandableSections.productDetailsHeaderIndicator,
                    expanded
                )
            }
            expandableSections.deliveryDetailsExpansionLayout.g0 { expansionLayout: ExpansionLayout?, expanded: Boolean ->
                onSectionExpanded(
                    expansionLayout,
                    expandableSections.deliveryDetailsRoot,
                    expandableSections.deliveryDetailsHeaderIndicator,
                    expanded
                )
            }

            offlineIndicator.root.setOnClickListener {
                offlineIndicator.root.hideOfflineIndicator()
            }

            reservedButton.onClick { showReservedOverlay() }

            rvpSlider.run {
                setAdapter(rvpAdapter)
                setItemDecoration(RecentlyViewedItemDecoration(requireContext()))
                setTitle(getString(R.string.recently_viewed))
                setButtonTitle(getString(R.string.pro_det_view_more))
                setTitleTextViewVisibility(View.VISIBLE)
                setButtonTextViewVisibility(View.VISIBLE)
                setButtonClickListener {
                    bottomNavigationItemViewModel.selectTab(HomeTabSelection(HomeTab.RVP))
                }
                setHorizontalScrollbarVisible(false)
                setTopDividerVisible(false)
            }

            productDetailsScrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    onDetailsScrolled(this, scrollY)
                }
            )

            swipeRefresh.applyIndicatorColors()
            swipeRefresh.setOnRefreshListener {
                productDetailsViewModel.onEvent(RefreshProductDetails)
            }
            registerQuantityListener()
            setupVariantSelectionFragmentListener()
        }
    }

    private fun CoordinatorHomeBinding.onDetailsScrolled(
        fragmentProductDetailsBinding: CoordinatorHomeBinding,
        scrollY: Int,
    ) {
        if (fragmentProductDetailsBinding.productDetailsScrollView.childCount <= 0) return
        val child: View = fragmentProductDetailsBinding.productDetailsScrollView
            .getChildAt(productDetailsScrollView.childCount - 1)
        val diff: Int =
            (child.bottom - (fragmentProductDetailsBinding.productDetailsScrollView.height + scrollY))
        // Fires only when the last child's bottom exactly meets the viewport bottom. Example:
        // bottom 2400, height 800 and scrollY 1600 give 0. It fires again each time the scroll
        // lands there.
        if (diff == 0) {
            clubTracker().trackScrolledToBottom(currentSku ?: "")
        }
    }

    private fun onSectionExpanded(
        expansionLayout: ExpansionLayout?,
        view: View,
        rotationIndicator: ImageView,
        expanded: Boolean,
    ) {
        rotationIndicator.setImageResource(if (expanded) R.drawable.ic_collapse else R.drawable.ic_expand)

        if (expanded && binding != null && expansionLayout != null) {
            val location = IntArray(2)
            expansionLayout.getLocationOnScreen(location)
            val containerLocation = IntArray(2)
            nonNullBinding.productDetailsScrollView.getLocationOnScreen(containerLocation)
            val viewLocation = IntArray(2)
            view.getLocationOnScreen(viewLocation)
            // availableSpaceStart is how far the section root sits below the scroll view's top,
            // and scrolling by more would push the header out of sight. expendedHeight is the
            // on-screen bottom of the expanded layout. Example: screen 2000, layout top 1500 and
            // height 900 give a bottom of 2400 and an overflow of 400. If the root sits 300 below
            // the container, the scroll is 300.
            val availableSpaceStart = viewLocation[1] - containerLocation[1]
            val expendedHeight = expansionLayout.measuredHeight + location[1]
            val screenHeight = requireContext().getScreenHeight()
            val spaceVisibleForExpandedContent =
                expendedHeight - screenHeight
            val scrollBy =
                spaceVisibleForExpandedContent.coerceAtMost(availableSpaceStart)

            // Zero or negative means the expanded content already fits on screen, so no scroll
            // runs.
            if (scrollBy > 0) {
                val animator = ObjectAnimator.ofInt(
                    binding!!.productDetailsScrollView, "scrollY", binding!!.productDetailsScrollView.scrollY,
                    binding!!.productDetailsScrollView.scrollY + scrollBy
                ).setDuration(150)
                animator.start()
            }
            clubTracker().trackSectionExpanded(view.id, currentSku ?: "")
        }
    }

    private fun goBack() {
        navController().d0()
    }

    private fun onCloseFullMode() {
        val viewBinding = nonNullBinding
        // The slider image hides while the photo view animates out, and the end callback restores
        // it.
        getCurrentImageView()?.alpha = 0F
        nonNullBinding.appBarLayout.setStartIcon(R.drawable.ic_arrow_back) { toggleZoom() }
        val ignores = hashSetOf<View>(
            viewBinding.zoomBackground,
            viewBinding.greyBackground,
            viewBinding.photoView,
            viewBinding.imageSlider
        )
        val animators = viewBinding.productDetailsConstraintLayout.children
            .filter { it !in ignores }
            .map { it.alphaAnimator(1F) }
            .toMutableList()
        animators.add(viewBinding.zoomBackground.alphaAnimator(0F))
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators.toList())
        animatorSet.setAnimationListeners(
            { viewBinding.photoView.setScale(1F) },
            {
                // The callback runs after the animation, and by then the view may be destroyed.
                // binding is checked because viewBinding was captured earlier.
                if (binding != null) {
                    viewBinding.photoView.isVisible = false
                    viewBinding.photoView.run {
                        alpha = 0F
                        setImageDrawable(null)
                    }
                    viewBinding.greyBackground.animate().alpha(1f)
                    getCurrentImageView()?.run {
                        alpha = 1F
                    }
                }
            }
        )
        animatorSet.start()
        setBottomBarVisible(true)
    }

    private fun getCurrentImageView(): PhotoImageView? {
        nonNullBinding.run {
            val currentItem = nonNullBinding.imageSlider.currentItem
            // Page 0 wraps its image in a ViewFlipper, while later pages hold it directly. A
            // missing page yields null.
            with(imageSlider.getChildAt(currentItem) ?: return null) {
                return if (currentItem == 0) {
                    (findViewById<View>(R.id.vf_full_zoom) as? ViewFlipper)
                        ?.findViewById<PhotoImageView>(R.id.iv_full_zoom_flipped)
                } else {
                    findViewById<View>(R.id.iv_full_zoom) as? PhotoImageView
                }
            }
        }
    }

    private fun initZoomedMode(view: ImageView) {
        nonNullBinding.let { viewBinding ->
            nonNullBinding.appBarLayout.setStartIcon(R.drawable.ic_close) { toggleZoom() }
            viewBinding.productDetailsScrollView.V(0, 0)
            val ignores = setOf(
                viewBinding.zoomBackground,
                viewBinding.greyBackground,
                viewBinding.photoView,
                viewBinding.imageSlider
            )
            val animators = viewBinding.productDetailsConstraintLayout.children
                .filter { it !in ignores }
                .map { it.alphaAnimator(0F) }
                .toMutableList()
            animators.add(viewBinding.zoomBackground.alphaAnimator(1F))
            animators.add(viewBinding.greyBackground.alphaAnimator(0F))
            animators.add(viewBinding.photoView.alphaAnimator(1F))
            val set = AnimatorSet()
            set.playTogether(animators.toList())
            set.setAnimationListeners({
                viewBinding.photoView.setImageDrawable(view.drawable)
                viewBinding.photoView.isVisible = true
            })
            set.start()
            setBottomBarVisible(false)
        }
    }

    private fun fetchProduct(isReloading: Boolean) {
        val parcelable = navArgs.productParcel
        val sku = navArgs.sku
        productSourceId = navArgs.productSourceId
        // Source order is parcel, then sku, then deep-link sku. With none of them there is nothing
        // to show, so the screen closes.
        when {
            parcelable != null -> {
                productDetailsViewModel.loadProduct(
                    parcelable,
                    campaignSlug.orEmpty(),
                    campaignSlugOverride.orEmpty(),
                    productSourceId,
                    isReloading
                )
            }

            sku != null -> {
                loadedBySku = true
                productDetailsViewModel.loadProductBySku(
                    sku,
                    campaignSlug.orEmpty(),
                    campaignSlugOverride.orEmpty()
                )
            }

            deepLinkSku != null -> productDetailsViewModel.onEvent(
                FetchProductDetails(
                    deepLinkSku!!,
                    campaignSlug,
                    campaignSlugOverride
                )
            )

            else -> goBack()
        }
    }

    private fun trackSliderChange(sliderSwiped: Boolean) {
        if (sliderSwiped) {
            clubTracker().trackSliderSwipe(currentSku ?: "")
        } else {
            clubTracker().trackSliderArrowClick(currentSku ?: "")
        }
    }

    private fun setBottomBarVisible(isVisible: Boolean) {
        (requireActivity() as? BottomBarHost)?.setBottomNavigationVisible(isVisible)
    }

    private fun setupSlider() = with(nonNullBinding) {
        imageSlider.adapter = sliderAdapter
        imageSlider.c(sliderAdapter)
        // The slider starts at item 0, so the left arrow starts dimmed.
        sliderArrowLeft.alpha = resources.getDimenFloat(R.dimen.alpha_40)
        sliderArrowRight.alpha = 1F
        imageSlider.currentItem = 0
    }

    /**
     * Throws when used outside onCreateView to onDestroyView. Callbacks that may run later check
     * binding first.
     */
    val nonNullBinding: CoordinatorHomeBinding
        get() = binding!!

    private companion object {
        /**
         * Puts a blank line between the overlay's subjects and descriptions.
         */
        private const val NEWLINES = "\r\n\r\n"
        private const val QUANTITY_SELECTION_REQUEST_KEY = "quantity_selection"
    }
}
