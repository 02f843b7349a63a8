/*
 * Renders a product detail page: onViewCreated reads the navigation arguments and requests the
 * product, while initViews connects the product view model to processViewState and the shared cart
 * store to bindCartState. Those two methods rebind prices, variants, quantity, delivery text,
 * footer sections and recently viewed items on every state they receive. Buttons and dialogs send
 * actions back to the view models, and size and quantity choices return as fragment results.
 * Tapping a pager image starts a zoom mode that fades the content out and shows photoView. Back,
 * the close icon or zooming out fades the content back in. The binding exists only between
 * onCreateView and onDestroyView, and nonNullBinding throws outside that window.
 */
package de.draveria.android.product

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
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
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.navArgs
import analytics.club.ClubEvent
import app.cart.AddToCart
import app.cart.AddToCartDeferred
import app.cart.CartCleared
import app.cart.CartViewState
import app.cart.ResetCartAction
import app.club2.ErrorCardDelegate
import app.home.HomeViewModel
import app.home.navigation.NavigateToItem
import app.productdetail.AdditionalInfoAction
import app.productdetail.Closed
import app.productdetail.Empty
import app.productdetail.GetProduct
import app.productdetail.Idle
import app.productdetail.ProductDetailsViewState
import app.productdetail.QuantityChangedAction
import app.productdetail.SizeSelected
import app.selection.ProductSizeSelectionMapper
import app.ui.binding.CoordinatorHomeBinding
import app.ui.recentlyviewed.RvpSliderAdapter
import app.ui.recentlyviewed.SliderCallback
import app.ui.recentlyviewed.SpacingItemDecoration
import app.ui.util.IntentFactory
import app.util.ThrottledAction
import bottombar.BottomBarHost
import cart.CartStore
import cartinfo.CartInfoViewModel
import cartinfo.EmptyCartInfoAction
import cartinfo.GetCartInfo
import com.github.florent37.expansionpanel.ExpansionLayout
import com.google.android.material.snackbar.Snackbar
import databinding.ProductDetailsLayoutBinding
import databinding.ValuePropositionLayoutBinding
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.applyRefreshColors as applyIndicatorColors
import de.draveria.android.loadImage
import de.draveria.android.presentation.fragments.AdditionalInfoOverlay
import de.draveria.android.presentation.fragments.ClubBaseFragment
import de.draveria.android.view.selection.SelectionProductSizeDialogFragment
import app.sharing.LoginPromptState
import de.draveria.domain.braze.BrazeLogger
import de.draveria.domain.entities.AdditionalInfoOverlayModel
import de.draveria.domain.entities.MessageLine
import de.draveria.domain.entities.product.Product
import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.domain.entities.product.Trivia
import de.draveria.domain.entities.product.TwoMHObject
import de.draveria.domain.entities.product.ValueProposition
import de.draveria.domain.home.navigation.HomeTab
import de.draveria.shared.createAlphaAnimator as alphaAnimator
import de.draveria.shared.clickableSpan
import de.draveria.shared.domain.analytics.segment.ClubScreenType
import de.draveria.shared.fadeIn
import de.draveria.shared.fadeOut
import de.draveria.shared.getFloatResource
import de.draveria.shared.screenHeight as getScreenHeight
import de.draveria.shared.observeState
import de.draveria.shared.setDebouncedClickListener
import navigation3.ExternalNavigator
import de.draveria.shared.pdp.PagerAdapterActivityInterface
import de.draveria.shared.pdp.PhotoImageView
import de.draveria.shared.addAnimatorListener as setAnimationListeners
import de.draveria.shared.shareText
import de.draveria.shared.parseColorOrNull as toColorOrNull
import de.draveria.shared.view.SelectionDialog
import de.draveria.shared.view.DraveriaAppBarLayout
import de.draveria.shared.view.web.SharedWebOverlayActivity
import javax.inject.Inject
import product.detail.ProductDetailViewModel
import product.detail.ProductDetailsFragmentArgs
import res.R

/**
 * Acts as the double-tap listener for photoView, the callback for the recently viewed slider and
 * the callback for the image pager adapter, so all three report into this fragment.
 */
class ProductDetailsFragment :
    ClubBaseFragment(), ErrorCardDelegate, GestureDetector.OnDoubleTapListener,
    SliderCallback, PagerAdapterActivityInterface {

    /**
     * Size label copied from each product state; bindCartState passes it as the preselection when
     * the cart store asks for a size.
     */
    private var selectedVariant: String? = null
    /**
     * Campaign name from the navigation arguments, passed to the Braze view and add-to-cart logs
     * as an empty string when absent.
     */
    private var trackingSource: String? = null
    /**
     * Starts from the navigation argument and is replaced by the loaded product's own slug
     * whenever the product carries one; every later GetProduct request sends the current value.
     */
    private var campaignSlug: String? = null
    /**
     * Newsletter slug from the arguments, or the initial campaignSlug when there is none; it is
     * not changed after onViewCreated.
     */
    private var campaignSlugOverride: String? = null
    private var productSourceId: String? = null
    /**
     * Deep link key, used by fetchProduct only when the arguments hold neither a product parcel
     * nor a SKU.
     */
    private var deepLinkSku: String? = null
    /**
     * Null until the first product arrives, and processViewState uses that null to log the product
     * view once per fragment instance; after that it holds the latest product's SKU.
     */
    private var currentSku: String? = null
    /**
     * Set to true when fetchProduct requested the product through the SKU argument rather than
     * through a parcel or a deep link.
     */
    private var loadedBySku: Boolean = false

    /**
     * Null before onCreateView and after onDestroyView; callbacks that can arrive late check this
     * field instead of going through nonNullBinding.
     */
    private var binding: CoordinatorHomeBinding? = null

    @Inject
    lateinit var brazeLogger: BrazeLogger

    /**
     * Its shouldShowPrompt flag disables the submit button, both when a cart state is bound and
     * when a product state is bound.
     */
    @Inject
    lateinit var timeMachine: LoginPromptState

    @Inject
    lateinit var productToSizeSelectionItemMapper: ProductSizeSelectionMapper

    /**
     * Read through get() at each use. When true, the lowest recent price goes into the banner's
     * first alternative info line; when false, bindPrices shows it under the price with an
     * asterisk.
     */
    @Inject
    lateinit var isEnrichedOmnibusClubEnabled: javax.inject.Provider<Boolean>

    private lateinit var productDetailsViewModel: ProductDetailViewModel
    private lateinit var bottomNavigationItemViewModel: HomeViewModel
    private lateinit var routerViewModel: RouterViewModel
    private lateinit var cartViewModel: CartStore
    private lateinit var cartInfoViewModel: CartInfoViewModel

    /**
     * Quantity options plus the current quantity as text, rebuilt in processViewState; the count
     * view opens no dialog until this has been set.
     */
    private var quantityDialogData: Pair<List<SelectionDialog.SelectionItem>, String>? = null
    /**
     * Variants of the latest product, kept so that a size prompt requested by the cart store has
     * something to list.
     */
    private var variants: List<Product>? = null

    private val navArgs by navArgs<ProductDetailsFragmentArgs>()

    /**
     * Follows the left arrow: true while the pager is past its first image.
     */
    private var sliderVisible: Boolean = true

    /**
     * Lazy because getString needs an attached context; setupSlider is the first place that uses
     * it.
     */
    private val sliderAdapter by lazy {
        ProductDetailsSliderAdapter(
            this@ProductDetailsFragment,
            getString(R.string.product_slider_label)
        )
    }

    /**
     * Reads the injected flag on first use, so injection must be complete before the recently
     * viewed slider gets its adapter.
     */
    private val rvpAdapter by lazy {
        RvpSliderAdapter(
            requireContext(), this,
            isEnrichedOmnibusClubEnabled = isEnrichedOmnibusClubEnabled.get()
        )
    }

    /**
     * Wraps taps on recently viewed products, using CLICK_GUARD_MILLIS as its interval.
     */
    private val clickGuard = ThrottledAction(CLICK_GUARD_MILLIS)

    /**
     * Gets each view model with its own scope: cart info and router are tied to the application,
     * home and cart to the activity so other screens share them, and product details to this
     * fragment. The observers use viewLifecycleOwner, which exists only once the view has been
     * created.
     */
    override fun initViews() {
        cartInfoViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity().application as ViewModelStoreOwner,
            CartInfoViewModel::class.java
        )
        bottomNavigationItemViewModel =
            viewModelBuilder.get(viewModelFactory, requireActivity(), HomeViewModel::class.java)
        routerViewModel = viewModelBuilder.get(
            viewModelFactory,
            requireActivity().application as ViewModelStoreOwner,
            RouterViewModel::class.java
        )
        productDetailsViewModel =
            viewModelBuilder.get(viewModelFactory, this, ProductDetailViewModel::class.java)
        // processViewState then runs for every state the view model emits while the view is alive.
        productDetailsViewModel.observeViewState().observeState(viewLifecycleOwner, ::processViewState)
        cartViewModel = viewModelBuilder.get(viewModelFactory, requireActivity(), CartStore::class.java)
        cartViewModel.observeViewState().observe(viewLifecycleOwner) { cartViewState -> bindCartState(cartViewState) }
    }

    /**
     * Back presses go through toggleZoom: while zoomed in, back closes the zoom; otherwise it
     * leaves the page.
     */
    override fun createBackPressedAction(): (OnBackPressedCallback) -> Unit =
        { toggleZoom() }

    /**
     * Throttled so that a quick second tap on a recently viewed item does not open the product
     * twice.
     */
    override fun onProductSelected(product: RecentlyViewedProduct) {
        clickGuard.debounce { routerViewModel.openProduct(product) }
    }

    override fun onPagerImageAttached(imageView: ImageView) {
        initZoomedMode(imageView)
    }

    /**
     * Passes every pager touch event on to photoView, so the zoom view receives the same gesture.
     */
    override fun onPagerTouch(event: MotionEvent) {
        nonNullBinding.photoView.dispatchTouchEvent(event)
    }

    override fun onPagerPageChanged() = Unit

    /**
     * Enters zoom mode and scales to 3 for a double tap or to 1.5 otherwise, centred on the touch
     * point. It consumes the event even when the view is already gone.
     */
    override fun onPagerGesture(imageView: ImageView, event: MotionEvent, fromDoubleTap: Boolean): Boolean {
        val view = imageView
        val doubleTap = fromDoubleTap
        if (binding == null) return true
        analytics.trackProductZoom(currentSku ?: "")
        initZoomedMode(view)
        val scale = if (doubleTap) 3F else 1.5F
        nonNullBinding.photoView.setScale(scale, event.x, event.y, true)
        return true
    }

    /**
     * Applies a cart store state. It enables the submit button, reopens the size dialog when the
     * store asks for a size, refreshes cart info and reloads the product after a successful add,
     * and then shows either the out-of-stock overlay or the error message.
     */
    fun bindCartState(cartViewState: CartViewState): Any? {
        nonNullBinding.submitButton.isEnabled = !timeMachine.shouldShowPrompt && !cartViewState.addToCartInProgress

        // If no variants have loaded there is nothing to choose from, and the request is ignored.
        if (cartViewState.promptSizeSelection) {
            variants?.let { showSizeSelection(it, selectedVariant) }
        }

        if (cartViewState.addToCartSucceeded) {
            setupCartInfo()
            cartViewState.addedProduct?.let {
                trackAddToCart(it, cartViewState.addedProductQuantity)

                // Uses the SKU of the page rather than the added product's own SKU when one is
                // known.
                val sku = currentSku ?: it.sku
                // Resets the quantity to 1 before the reload, so the fresh state starts with the
                // default count.
                productDetailsViewModel.dispatch(QuantityChangedAction(1))
                productDetailsViewModel.dispatch(GetProduct(sku, campaignSlug, campaignSlugOverride))
            }
        }

        // Clears the button label while the request is running; loadingBar is visible during that
        // time.
        nonNullBinding.submitButton.text = if (cartViewState.addToCartInProgress) {
            ""
        } else {
            getString(R.string.pro_list_cart_website)
        }
        nonNullBinding.loadingBar.isVisible = cartViewState.addToCartInProgress

        // The value of this branch is the method's result: Unit after the out-of-stock overlay,
        // otherwise the result of the snackbar block, or null when the error has no message.
        return if (cartViewState.addToCartProductOutOfStock) {
            productDetailsViewModel.dispatch(
                AdditionalInfoAction(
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
                Snackbar.make(nonNullBinding.innerCoordinator, it, Snackbar.LENGTH_SHORT).apply { show() }
            }
        }
    }

    /**
     * The ResourceType suppression covers reading R.color.burnt_sienna through getString further
     * down.
     */
    @SuppressLint("ResourceType")
    fun processViewState(viewState: ProductDetailsViewState) {
        if (!viewState.isTransitioning) {
            productDetailsViewModel.observeViewState().removeObservers(this)
        }
        with(nonNullBinding) {
            // Errors are shown for every state, before any product data is bound.
            showError(viewState.error, includedToolbar, analytics)

            loadingIndicator.isVisible = viewState.loading

            // All bindings inside this block run only when the state holds a product; the
            // navigation, sharing, overlay and recently viewed handling below runs either way.
            viewState.product?.let { product ->
                product.campaignSlug?.let {
                    campaignSlug = it
                }
                // currentSku is still null only for the first product of this instance, so reloads
                // do not track the view again.
                if (this@ProductDetailsFragment.currentSku == null) {
                    analytics.trackProductView(product.sku)
                    brazeLogger.logProductView(product, trackingSource.orEmpty())
                }
                this@ProductDetailsFragment.currentSku = product.sku
                variants = product.variants
                this@ProductDetailsFragment.selectedVariant = viewState.selectedSize

                // With a single image the arrows are hidden but keep their space.
                arrowGroup.isInvisible = product.images.size == 1

                // The pager receives the zoom URLs; the second argument is true when the state is
                // not transitioning.
                sliderAdapter.setImages(product.images.map { it.zoomUrl }, !viewState.isTransitioning)
                // Keeps every image page attached rather than only the pages next to the current
                // one.
                sliderPager.offscreenPageLimit = product.images.size

                // ViewPager clamps the index, so tapping past either end does nothing.
                leftArrow.setOnClickListener { sliderPager.currentItem-- }
                rightArrow.setOnClickListener { sliderPager.currentItem++ }

                // The badge colour is parsed from the server string, with burnt sienna used when
                // toColorOrNull returns null. The same colour is used for both the stroke and the
                // text.
                product.specialBadge?.let { badge ->
                    val strokeSize =
                        resources.getDimensionPixelSize(R.dimen.size_12)
                    val strokeColor = toColorOrNull(badge.color)
                        ?: requireContext().getColor(R.color.burnt_sienna)
                    val specialBadgeView =
                        badgeView
                    // This cast requires the badge background in the layout to be a
                    // GradientDrawable; any other drawable makes it throw.
                    val shape =
                        specialBadgeView.background as GradientDrawable
                    shape.setStroke(strokeSize, strokeColor)
                    specialBadgeView.setTextColor(strokeColor)
                    specialBadgeView.text = badge.text
                    specialBadgeView.isVisible = true
                }

                subtitleView.text = product.brandNameForThemeCampaigns
                subtitleView.isVisible = product.brandNameForThemeCampaigns.isNullOrEmpty().not()

                titleView.text = product.name
                bindPrices(product)

                // The first alternative line shows the lowest recent price only when the enriched
                // flag is on; bindPrices covers the case where the flag is off.
                includedBanner.altInfoFirst.isVisible =
                    isEnrichedOmnibusClubEnabled.get() && product.formattedLastCheapestPrice != null
                product.formattedLastCheapestPrice?.let {
                    includedBanner.altInfoFirst.text =
                        getString(
                            R.string.omnibuskuerzestepreis,
                            it
                        )
                }

                // With an overlay link, the shipping line gets a details link added; without one
                // it shows only the free-shipping text.
                product.shippingInfoOverlayLink?.let {
                    setUpShippingInfoLabel(it)
                } ?: run { includedBanner.altInfoSecond.text = getString(R.string.buypanel_free_shipping) }

                // A reserved product replaces the submit button with stockView, which opens the
                // reservation overlay when tapped.
                submitButton.isInvisible = viewState.showAsReserved
                stockView.isVisible = viewState.showAsReserved

                // A sold-out product keeps the button visible but disabled, and switches its label
                // to prod_det_added_label.
                submitButton.isEnabled = !timeMachine.shouldShowPrompt && !viewState.showAsSoldout
                submitButton.text = if (viewState.showAsSoldout) {
                    getString(R.string.prod_det_added_label)
                } else {
                    getString(R.string.pro_list_cart_website)
                }
                // The listener is set again on each state, so a submit uses that state's size and
                // quantity.
                submitButton.setDebouncedClickListener { product.checkVariantsThen { submitProductToCart(viewState) } }

                countView.isVisible = !viewState.showAsSoldout && !viewState.showAsReserved

                // The size picker shows only for products with more than one variant, where some
                // variants exist and not all of them are sold out.
                labelView.isVisible =
                    product.variants.size > 1 && !product.noVariantsAvailable() && !product.allVariantsSoldOut()
                // Once a size is chosen, the product and quantity also go to the cart store as a
                // deferred add. Without a size, the picker shows its prompt text.
                viewState.selectedSize?.let {
                    cartViewModel.dispatch(AddToCartDeferred(product, viewState.selectedQuantity))
                    labelView.text = it
                } ?: run {
                    labelView.text = getString(R.string.pro_det_select_size_label)
                }
                labelView.setDebouncedClickListener {
                    product.checkVariantsThen {
                        showSizeSelection(product.variants, viewState.selectedSize)
                    }
                }

                countView.text = viewState.selectedQuantity.toString()
                // The quantity options are rebuilt unless a size is chosen and that variant is
                // sold out.
                if (!product.isVariantSoldOut() || viewState.selectedSize == null) {
                    // Upper bound of the quantity list. If a size is chosen, it is the variant's
                    // stock, or 10 when that stock is 0 or less. If a size is still to be chosen,
                    // it is 10. Otherwise it is the product's own stock. For example, stock 4 with
                    // a size chosen gives options 1 to 4, while stock 0 with no variants gives an
                    // empty range.
                    val maxQuantity = when {
                        viewState.selectedSize != null -> if (product.quantity > 0) product.quantity else 10
                        product.hasVariants() -> 10
                        else -> product.quantity
                    }
                    val dialogData = (1..maxQuantity).map {
                        SelectionDialog.SelectionItem(it.toString())
                    }
                    quantityDialogData = dialogData to viewState.selectedQuantity.toString()
                    // Falls back to "1" if the count text came out empty.
                    if (countView.text?.isEmpty() == true) {
                        countView.text = "1"
                    }
                }

                // The delivery line shows only when the product has a delivery period. Highlighted
                // delivery uses the message line's colour and the medium font; otherwise it uses
                // mine shaft and the regular font.
                product.deliveryPeriod?.let {
                    val fontColor = if (product.isDeliveryHighlighted()) {
                        toColorOrNull(product.messageLineObject?.styleColor) ?: requireContext().getColor(
                            R.color.mine_shaft
                        )
                    } else {
                        requireContext().getColor(R.color.mine_shaft)
                    }
                    val fontId = if (product.isDeliveryHighlighted()) {
                        R.font.roboto_medium
                    } else {
                        R.font.roboto_regular
                    }
                    infoView.typeface = ResourcesCompat.getFont(requireContext(), fontId)

                    infoView.isVisible = it.isNotEmpty()
                    // Builds the label, a space and the period, then underlines only the period
                    // and colours the whole text. For a label of 8 characters, the underline
                    // starts at index 9 and the colour at index 0.
                    infoView.text = SpannableStringBuilder().run {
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
                        // Stores an immutable copy, so later edits to the builder do not reach the
                        // displayed text.
                        SpannedString(this)
                    }

                    // Tapping the delivery line tracks the click and sends the delivery details
                    // overlay to the view model.
                    infoView.setDebouncedClickListener {
                        analytics.trackLabelClick(currentSku ?: "")
                        productDetailsViewModel.dispatch(
                            AdditionalInfoAction(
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
                // When delivery is highlighted, priceView is not touched, so it keeps whatever it
                // showed before.
                if (!product.isDeliveryHighlighted()) {
                    setMessageLine(priceView, product.messageLineObject)
                }
                // A shipping rule description takes the place of the second message line and is
                // styled as default free shipping. Its colour is read as a resource string and
                // parsed again in setMessageLine.
                if (!product.shippingRuleDescription.isNullOrBlank()) {
                    setMessageLine(
                        errorText,
                        MessageLine(
                            MessageLine.Type.FREE_SHIPPING,
                            product.shippingRuleDescription,
                            MessageLine.Style.DEFAULT,
                            resources.getString(R.color.burnt_sienna)
                        )
                    )
                } else {
                    setMessageLine(errorText, product.messageLineObject2)
                }
                bindTrivia(product.trivia)
                bindValuePropositions(product)

                // The description block needs both a label and some text.
                detailsGroup.isVisible =
                    !product.description.isNullOrEmpty() && !product.descriptionLabel.isNullOrEmpty()
                caption.text = product.descriptionLabel
                descriptionView.text = product.description

                prepareExpandableSections(product)
            }

            // goToCop shows a long toast and then switches the bottom navigation to the COP tab.
            if (viewState.goToCop) {
                Toast.makeText(
                    requireContext(),
                    R.string.chronic_disease_added_info,
                    Toast.LENGTH_LONG
                ).show()
                bottomNavigationItemViewModel.dispatch(NavigateToItem(HomeTab.COP))
            }

            // Shares the link of the channel keyed "unknown", or an empty string if there is none,
            // and then dispatches Idle.
            if (viewState.sharing) {
                val channels = viewState.product?.sharingOptions?.channels
                val shareUrl = channels?.get("unknown")?.link
                requireContext().shareText(shareUrl ?: "")
                productDetailsViewModel.dispatch(Idle)
            }

            // Any overlay in the state opens AdditionalInfoOverlay.
            viewState.overlay?.let {
                navController.navigate(AdditionalInfoOverlay.directions(it))
            }

            rvpAdapter.submitProducts(viewState.recentlyViewedProducts)
            refreshGroup.isVisible = viewState.recentlyViewedProducts.isNotEmpty()
            // The view-more button shows only when there are more than 10 recently viewed
            // products.
            sliderView.setButtonTextViewVisible(viewState.recentlyViewedProducts.size > 10)
            refreshLayout.isRefreshing = viewState.refreshing
            // A refreshing state reloads the product through fetchProduct, with isReloading set.
            if (viewState.refreshing) {
                fetchProduct(isReloading = true)
            }
        }
    }

    /**
     * Rebuilds the value proposition rows from scratch for each state. Each row loads its icon,
     * shows its description and handles its own taps.
     */
    private fun CoordinatorHomeBinding.bindValuePropositions(product: Product) {
        optionsLayout.removeAllViews()
        product.valuePropositions.forEach { valueProposition ->
            val valuePropositionLayoutBinding = ValuePropositionLayoutBinding.inflate(
                layoutInflater,
                nonNullBinding.optionsLayout,
                false
            )
            with(valuePropositionLayoutBinding) {
                valuePropositionIcon.loadImage(valueProposition.image.url)
                valuePropositionText.text = valueProposition.description
                valuePropositionContainer.setOnClickListener { onValuePropositionClicked(valueProposition, it) }
            }
            optionsLayout.addView(valuePropositionLayoutBinding.root)
        }
    }

    /**
     * The tap is tracked with the description even when there is no link; a link opens in the
     * browser.
     */
    private fun onValuePropositionClicked(
        valueProposition: ValueProposition,
        view: View,
    ) {
        analytics.trackLabelClick(valueProposition.description)
        valueProposition.link?.let {
            ExternalNavigator(requireContext()).openBrowser(it)
        }
    }

    /**
     * Inline guard used by the submit and size controls. When allVariantsWithWrongName holds, a
     * snackbar is shown instead of running the action.
     */
    private inline fun Product.checkVariantsThen(action: () -> Unit) {
        if (this.allVariantsWithWrongName()) {
            Snackbar.make(
                nonNullBinding.innerCoordinator,
                getString(R.string.pro_det_no_sellable_variants),
                Snackbar.LENGTH_SHORT
            ).show()
        } else {
            action.invoke()
        }
    }

    /**
     * Clears the cached cart info before requesting it again with the flag true and appSpace.
     */
    private fun setupCartInfo() {
        cartInfoViewModel.dispatch(EmptyCartInfoAction)
        cartInfoViewModel.dispatch(GetCartInfo(true, appSpace))
    }

    /**
     * Navigates only while this fragment is the current destination, so a second tap or a store
     * prompt while the dialog is open does not stack another dialog. The chosen index comes back
     * through setupVariantSelectionFragmentListener.
     */
    private fun showSizeSelection(
        variants: List<Product>,
        selectedItem: String?,
    ) {
        navController.currentDestination?.takeIf { it.id == R.id.productDetailsFragment }?.let {
            navController.navigate(
                ProductDetailsFragmentDirections.actionToProductSelectionProductSizeDialog(
                    getString(R.string.pro_det_select_size_label),
                    variants.map { productToSizeSelectionItemMapper.map(it) }.toTypedArray<SelectionProductSizeDialogFragment.ProductSizeSelectionItem>(),
                    selectedItem
                )
            )
        }
    }

    /**
     * A product without variants is always added as a personalized item; a product with variants
     * only once a size is chosen. If there is no product, nothing is sent.
     */
    private fun submitProductToCart(viewState: ProductDetailsViewState) {
        viewState.product?.let { product ->
            val usePersonalizedItem = !product.hasVariants() || viewState.selectedSize != null
            cartViewModel.dispatch(AddToCart(product, viewState.selectedQuantity, usePersonalizedItem))
        }
    }

    /**
     * Logs the add to Braze, to the analytics tracker and to Segment. A missing supplier config is
     * sent as empty text.
     */
    private fun trackAddToCart(product: Product, quantity: Int) {
        brazeLogger.logProductAdded(product, trackingSource.orEmpty())
        analytics.trackProductAdd(product.sku)

        val skuSupplierConfig = product.skuSupplierConfig.orEmpty()
        segmentAnalytics.track(
            ClubEvent.ProductAddedToCart(
                product.sku,
                skuSupplierConfig,
                quantity,
                ClubScreenType.PDP
            )
        )
    }

    /**
     * Fills the price banner. The original price is struck through only for standard price types.
     * The base price and installments show only when they are present.
     */
    private fun bindPrices(product: Product) {
        with(nonNullBinding) {
            val showOmnibusInfo = product.formattedLastCheapestPrice != null
                && isEnrichedOmnibusClubEnabled.get().not()
            // When there is a lowest recent price and the enriched flag is off, a price of 9,99 €
            // becomes 9,99 €* and priceLabel starts with a matching asterisk.
            val priceText = if (showOmnibusInfo) {
                "${product.priceFormatted}*"
            } else {
                product.priceFormatted
            }
            includedBanner.first.text = priceText

            priceLabel.isVisible = showOmnibusInfo
            // The text is set even while hidden, because the flag only decides whether it is
            // visible.
            product.formattedLastCheapestPrice?.let {
                priceLabel.text = "*${getString(R.string.omnibuskuerzestepreis, it)}"
            }

            includedBanner.second.isVisible = product.originalPriceFormatted.isNullOrEmpty().not()
            includedBanner.second.text = if (product.originalPriceFormatted.isNullOrEmpty().not()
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

            includedBanner.fourth.isVisible = product.basePrice.isNullOrEmpty().not()
            includedBanner.fourth.text = product.basePrice
            includedBanner.altInfoThird.isVisible = product.installments.isNullOrEmpty().not()
            includedBanner.altInfoThird.text = product.installments
        }
    }

    /**
     * Shows the offline header when the connection drops. If the connection returns while the
     * header is still visible, it hides the header and reloads from the parcel argument. A header
     * dismissed by tapping means no reload happens, and without a parcel there is nothing to
     * reload.
     */
    override fun onConnectivityChanged(isConnected: Boolean) {
        val wasOfflineIndicatorVisible = nonNullBinding.includedHeader.root.isVisible && isConnected
        if (nonNullBinding.includedHeader.root.isGone && isConnected.not()) {
            nonNullBinding.includedHeader.root.isVisible = true
        }
        if (wasOfflineIndicatorVisible) {
            nonNullBinding.includedHeader.root.isVisible = false
            navArgs.product?.let {
                productDetailsViewModel.dispatch(GetProduct(it.sku, campaignSlug, campaignSlugOverride))
            }
        }
    }

    /**
     * Dispatches Empty, the same action the swipe refresh sends.
     */
    override fun refreshContent() {
        productDetailsViewModel.dispatch(Empty)
    }

    /**
     * Closing the slider moves to the recently viewed tab.
     */
    override fun onSliderClosed() {
        bottomNavigationItemViewModel.dispatch(NavigateToItem(HomeTab.RVP))
    }

    override fun onRetry() {
        fetchProduct(isReloading = true)
    }

    /**
     * Builds both footer sections. Each keeps only the entries that have text, shows its header
     * only if something remains, and inflates one row per entry in map order.
     */
    private fun prepareExpandableSections(product: Product) {
        nonNullBinding.includedFooter.firstContent.removeAllViews()
        nonNullBinding.includedFooter.secondContent.removeAllViews()
        val productDetailsData = mapOf(
            R.string.pro_det_description to product.details,
            R.string.pro_det_measures to product.measures,
            R.string.pro_det_material to product.mainMaterial,
            R.string.pro_det_color to product.color,
            R.string.pro_det_careinstructions to product.careLabel
        ).filterValues { value -> value.isNullOrEmpty().not() }
        nonNullBinding.includedFooter.firstHeader.isVisible = productDetailsData.isEmpty().not()
        productDetailsData.forEach { (titleResId, detailsText) ->
            val productDetailsLayoutBinding = ProductDetailsLayoutBinding.inflate(
                layoutInflater,
                nonNullBinding.includedFooter.firstContent,
                false
            )
            productDetailsLayoutBinding.title.text = getString(titleResId).capitalize()
            productDetailsLayoutBinding.content.text = detailsText
            nonNullBinding.includedFooter.firstContent.addView(productDetailsLayoutBinding.root)
        }

        // Delivery entries pair the shown text with an optional overlay. The two-man entry has
        // text only when the first object has an overlay, so otherwise its row is dropped. The
        // shipment cost comment has no overlay and is not clickable.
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
        nonNullBinding.includedFooter.secondHeader.isVisible = deliveryDetailsData.isEmpty().not()
        deliveryDetailsData.forEach { (titleResId, entry) ->
            val productDetailsLayoutBinding =
                ProductDetailsLayoutBinding.inflate(
                    layoutInflater,
                    nonNullBinding.includedFooter.secondContent,
                    false
                )
            productDetailsLayoutBinding.title.text = getString(titleResId).capitalize()
            productDetailsLayoutBinding.content.text = entry.first
            // Rows that have an overlay get vertical padding and an underline, and open that
            // overlay through the view model when tapped.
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
                productDetailsLayoutBinding.content.setDebouncedClickListener {
                    productDetailsViewModel.dispatch(AdditionalInfoAction(overlayModel))
                }
            }
            nonNullBinding.includedFooter.secondContent.addView(productDetailsLayoutBinding.root)
        }
    }

    /**
     * With no objects the handling line is hidden, and with exactly one it is filled in. With two
     * or more objects the view is not touched.
     */
    private fun setupTwoManHandling(twoManHandlingObjects: List<TwoMHObject>) {
        if (twoManHandlingObjects.isEmpty()) {
            nonNullBinding.discountView.isGone = true
        } else if (twoManHandlingObjects.size == 1) {
            with(twoManHandlingObjects.first()) {
                val showOverlay = {
                    if (overlay != null) {
                        showTwoManHandlingOverlay(twoManHandlingObjects)
                    }
                }
                val builder = SpannableStringBuilder().apply {
                    // A price of zero shows the no-costs text. Any other price shows the cost
                    // label followed by the formatted shipment cost. In both cases the text is
                    // clickable only when an overlay exists.
                    if (price == 0f) {
                        append(
                            getString(R.string.pro_det_twomh_no_costs).clickableSpan(overlay != null) {
                                showOverlay()
                            },
                        )
                    } else {
                        append(getString(R.string.twomh_delivery_costs))
                        append(" ")
                        append(shipmentCostFormatted.clickableSpan(overlay != null) {
                            showOverlay()
                        })
                    }
                }
                nonNullBinding.discountView.apply {
                    visibility = View.VISIBLE
                    // LinkMovementMethod lets the clickable span receive taps.
                    movementMethod = LinkMovementMethod()
                    text = SpannedString(builder)
                }
            }
        }
    }

    /**
     * The title and the description below both come from the first object only.
     */
    private fun getTwoManHandlingTitle(twoManHandlingObjects: List<TwoMHObject>) =
        twoManHandlingObjects.firstOrNull()?.overlay?.title

    /**
     * Joins the shipping and logistics subjects and descriptions with NEWLINES between them;
     * returns null when there is no overlay.
     */
    private fun getVariantDescription(twoManHandlingObjects: List<TwoMHObject>) =
        twoManHandlingObjects.firstOrNull()?.overlay?.let {
            it.shippingSubject + NEWLINES +
                    it.shippingDescription + NEWLINES +
                    it.logisticCostsSubject + NEWLINES +
                    it.logisticCostsDescription
        }

    /**
     * Hides the view when the line is null. Christmas delivery lines in Christmas style get a tree
     * icon at the start. Free-shipping and Christmas delivery lines use the medium font in default
     * style, and all other lines use the regular font.
     */
    private fun setMessageLine(textView: TextView, messageLineObject: MessageLine?) {
        textView.isVisible = messageLineObject != null
        messageLineObject?.let { deliveryMessage ->
            if (deliveryMessage.type == MessageLine.Type.DELIVERY_BEFORE_CHRISTMAS
                && deliveryMessage.style == MessageLine.Style.CHRISTMAS
            ) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_tree, 0, 0, 0)
            }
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
            textView.typeface = ResourcesCompat.getFont(requireContext(), font)

            // The text colour comes from the line's style colour, with burnt sienna used when
            // toColorOrNull returns null.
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

    /**
     * Shows the free-shipping text followed by a details link. The link opens the deep link in
     * SharedWebOverlayActivity with an empty overlay title.
     */
    private fun setUpShippingInfoLabel(deeplinkDestination: String) {
        nonNullBinding.includedBanner.altInfoSecond.apply {
            movementMethod = LinkMovementMethod()
            text = SpannableStringBuilder().apply {
                append("${getString(R.string.buypanel_free_shipping)} ")
                getString(R.string.buypanel_details_link).clickableSpan {
                    startActivity(
                        IntentFactory.create(
                            requireContext(), SharedWebOverlayActivity::class.java,
                            "deeplink_uri" to deeplinkDestination, "overlay_title" to ""
                        )
                    )
                }.let {
                    append(it)
                }
            }.let {
                SpannedString(it)
            }
        }
    }

    /**
     * The Share mode's action dispatches Closed; the second action tracks a back event and leaves
     * the page.
     */
    private fun setupAppBar() {
        val appBarLayout = nonNullBinding.appBarLayout
        appBarLayout.render(
            DraveriaAppBarLayout.Attributes(
                DraveriaAppBarLayout.Mode.Share {
                    this@ProductDetailsFragment.productDetailsViewModel.dispatch(Closed)
                },
                {
                    analytics.trackBack()
                    goBack()
                },
                true
            )
        )
    }

    /**
     * The trivia strip shows only when trivia exists.
     */
    private fun bindTrivia(productTrivia: Trivia?) {
        with(nonNullBinding) {
            buttonGroup.isVisible = productTrivia != null
            productTrivia?.let {
                sliderCaption.text = productTrivia.text

                // Warning trivia uses gamboge for the spacer; all other trivia uses ablaze.
                val backgroundColor = if (productTrivia.isWarningType()) {
                    requireContext().getColor(R.color.gamboge)
                } else {
                    requireContext().getColor(R.color.ablaze)
                }
                spacerView.setBackgroundColor(backgroundColor)
            }
        }
    }

    /**
     * Listens on the child fragment manager, where the count view shows the quantity dialog; the
     * key is the same one the dialog is given.
     */
    private fun registerQuantityListener() {
        childFragmentManager.setFragmentResultListener(QUANTITY_SELECTION_REQUEST_KEY, this) { _, bundle ->
            // The dialog reports a zero-based index
            val selectedQuantity = bundle.getInt("selection_bundle_key") + 1
            // For index 2 the count shows 3 and QuantityChangedAction(3) is sent.
            nonNullBinding.countView.text = selectedQuantity.toString()
            this.productDetailsViewModel.dispatch(QuantityChangedAction(selectedQuantity))
        }
    }

    /**
     * Listens on the parent fragment manager, because the size dialog is opened through navigation
     * rather than as a child. A valid index selects that size; the default of -1, used when the
     * bundle has no index, clears the cart store instead.
     */
    private fun setupVariantSelectionFragmentListener() =
        this.setFragmentResultListener(
            "PRODUCT_VARIANT_SELECTION_REQUEST_KEY"
        ) { _, bundle: Bundle ->
            bundle.getInt("selected_variant_key", -1).let { selectedIndex ->
                if (selectedIndex != -1) {
                    this@ProductDetailsFragment.productDetailsViewModel.dispatch(
                        SizeSelected(selectedIndex)
                    )
                } else {
                    this@ProductDetailsFragment.cartViewModel.dispatch(CartCleared)
                }
            }
        }

    private fun showReservedOverlay() {
        productDetailsViewModel.dispatch(
            AdditionalInfoAction(
                AdditionalInfoOverlayModel(
                    getString(R.string.reservation_info_span_text),
                    getString(R.string.reservation_info_modal_content),
                    null
                )
            )
        )
    }

    private fun showTwoManHandlingOverlay(twoManHandlingObjects: List<TwoMHObject>) {
        productDetailsViewModel.dispatch(
            AdditionalInfoAction(
                AdditionalInfoOverlayModel(
                    getTwoManHandlingTitle(twoManHandlingObjects),
                    getVariantDescription(twoManHandlingObjects),
                    null,
                )
            )
        )
    }

    /**
     * Also hands refreshLayout and loadingIndicator to the base class fields.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CoordinatorHomeBinding.inflate(layoutInflater)
        swipeRefreshLayout = nonNullBinding.refreshLayout
        loadingIndicator = nonNullBinding.loadingIndicator

        return nonNullBinding.root
    }

    /**
     * Clears the binding so late callbacks see null, resets the activity-scoped cart store, and
     * shows the bottom bar again in case zoom mode had hidden it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        cartViewModel.dispatch(ResetCartAction)
        setBottomBarVisible(true)
    }

    /**
     * At scale 3 a double tap leaves zoom mode; at any other scale it zooms to 3 at the tap point.
     * The exact float comparison matches the value that setScale stored.
     */
    override fun onDoubleTap(event: MotionEvent): Boolean {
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

    /**
     * A single tap closes zoom only at scale 3; it uses the nullable binding because the view may
     * already be gone.
     */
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
            // A gone photoView means no zoom is active, so back leaves the page; otherwise back
            // closes the zoom.
            if (isFullMode) {
                goBack()
            } else {
                onCloseFullMode()
            }
        }
    }

    /**
     * Subscribes to three adapter streams on each start. The first-item and last-item flags are
     * inverted to fade the arrows in and out, and image changes are tracked as swipes or taps.
     * Every subscription goes through addDisposable.
     */
    override fun onStart() {
        super.onStart()

        val disposable = sliderAdapter.observeFirstItemDisplayed().map { !it }.subscribe { hasPreviousItem ->
            nonNullBinding.leftArrow.also {
                if (hasPreviousItem) {
                    it.fadeIn()
                } else {
                    it.fadeOut()
                }
            }
            sliderVisible = hasPreviousItem
        }
        addDisposable(disposable)

        val nextDisposable = sliderAdapter.observeLastItemDisplayed().map { !it }.subscribe { hasNextItem ->
            nonNullBinding.rightArrow.also {
                if (hasNextItem) {
                    it.fadeIn()
                } else {
                    it.fadeOut()
                }
            }
        }
        addDisposable(nextDisposable)

        val trackingDisposable =
            sliderAdapter.observeProductImageChanged().subscribe { sliderSwiped ->
                trackSliderChange(sliderSwiped)
            }
        addDisposable(trackingDisposable)
    }

    /**
     * Reads the navigation arguments before fetchProduct, which needs the slugs, and then wires
     * the views and the result listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
        deepLinkSku = navArgs.urlKey
        trackingSource = navArgs.campaignName
        campaignSlug = navArgs.campaignSlug
        // For example, with no newsletter slug and a campaign slug x, the override is also x.
        campaignSlugOverride = navArgs.campaignNewsletterSlug ?: campaignSlug
        fetchProduct(isReloading = false)
        setupSlider()

        nonNullBinding.run {
            photoView.setOnDoubleTapListener(this@ProductDetailsFragment)
            // Pinching back down to the minimum scale closes zoom mode.
            photoView.setOnScaleEndListener {
                if (photoView.scale == photoView.minimumScale) {
                    onCloseFullMode()
                }
            }
            labelView.text = getString(R.string.pro_det_select_size_label)

            // Nothing opens until a product state has filled quantityDialogData.
            countView.setDebouncedClickListener {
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

            // Both footer panels swap their indicator icon and scroll into view when opened.
            includedFooter.firstPanel.addListener { expansionLayout: ExpansionLayout?, expanded: Boolean ->
                onSectionExpanded(
                    expansionLayout,
                    includedFooter.firstHeader,
                    includedFooter.firstIndicator,
                    expanded
                )
            }
            includedFooter.secondPanel.addListener { expansionLayout: ExpansionLayout?, expanded: Boolean ->
                onSectionExpanded(
                    expansionLayout,
                    includedFooter.secondHeader,
                    includedFooter.secondIndicator,
                    expanded
                )
            }

            // Tapping the offline header hides it, which also stops onConnectivityChanged from
            // reloading later.
            includedHeader.root.setOnClickListener {
                includedHeader.root.isVisible = false
            }

            stockView.setDebouncedClickListener { showReservedOverlay() }

            sliderView.run {
                setAdapter(rvpAdapter)
                setItemDecoration(SpacingItemDecoration(requireContext()))
                setTitle(getString(R.string.recently_viewed))
                setButtonTitle(getString(R.string.pro_det_view_more))
                setTitleTextViewVisibility(View.VISIBLE)
                setButtonTextViewVisibility(View.VISIBLE)
                setButtonClickListener {
                    bottomNavigationItemViewModel.dispatch(NavigateToItem(HomeTab.RVP))
                }
                setHorizontalScrollbarVisible(false)
                setTopDividerVisible(false)
            }

            // Tracks a scroll event each time the content bottom is reached exactly.
            scrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    onDetailsScrolled(this, scrollY)
                }
            )

            refreshLayout.applyIndicatorColors()
            // A swipe refresh dispatches Empty; a state with refreshing set then makes
            // processViewState call fetchProduct.
            refreshLayout.setOnRefreshListener {
                productDetailsViewModel.dispatch(Empty)
            }
            // Both result listeners are registered together with the view, before any dialog can
            // send a result.
            registerQuantityListener()
            setupVariantSelectionFragmentListener()
        }
    }

    /**
     * Compares the last child's bottom with the bottom of the viewport. For a child bottom of
     * 3000, a height of 1800 and a scrollY of 1200, the difference is 0 and a scroll is tracked.
     */
    private fun CoordinatorHomeBinding.onDetailsScrolled(
        fragmentProductDetailsBinding: CoordinatorHomeBinding,
        scrollY: Int,
    ) {
        if (fragmentProductDetailsBinding.scrollView.childCount <= 0) return
        val child: View = fragmentProductDetailsBinding.scrollView
            .getChildAt(scrollView.childCount - 1)
        val diff: Int =
            (child.bottom - (fragmentProductDetailsBinding.scrollView.height + scrollY))
        if (diff == 0) {
            analytics.trackScroll()
        }
    }

    /**
     * Swaps the indicator icon. On expand, it animates the scroll view over 150 ms by the smaller
     * of the panel's overflow past the screen and the header's distance below the scroll view top.
     * For example, a panel at 1500 with height 900 on a 2000 screen overflows by 400, and a header
     * 300 below the container caps the scroll at 300.
     */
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
            nonNullBinding.scrollView.getLocationOnScreen(containerLocation)
            val viewLocation = IntArray(2)
            view.getLocationOnScreen(viewLocation)
            val availableSpaceStart = viewLocation[1] - containerLocation[1]
            val expendedHeight = expansionLayout.measuredHeight + location[1]
            val screenHeight = requireContext().getScreenHeight()
            val spaceVisibleForExpandedContent =
                expendedHeight - screenHeight
            val scrollBy =
                spaceVisibleForExpandedContent.coerceAtMost(availableSpaceStart)

            if (scrollBy > 0) {
                val animator = ObjectAnimator.ofInt(
                    binding!!.scrollView, "scrollY", binding!!.scrollView.scrollY,
                    binding!!.scrollView.scrollY + scrollBy
                ).setDuration(150)
                animator.start()
            }
            // Tracks the header view's id together with the SKU, on expand only.
            analytics.trackSectionProduct(view.id, currentSku ?: "")
        }
    }

    private fun goBack() {
        // The page opens as its activity's start destination: with nothing to pop, the activity closes.
        if (!navController.popBackStack()) requireActivity().finish()
    }

    /**
     * Undoes initZoomedMode. It hides the pager image at once, restores the back icon, fades every
     * content child except the four zoom views back in and fades the shadow out. The first
     * listener resets photoView to scale 1. The second, skipped once the view is destroyed, hides
     * and clears photoView, fades the separator in and shows the pager image again.
     */
    private fun onCloseFullMode() {
        val viewBinding = nonNullBinding
        getCurrentImageView()?.alpha = 0F
        nonNullBinding.appBarLayout.render(DraveriaAppBarLayout.Attributes(DraveriaAppBarLayout.Mode.Icon(R.drawable.ic_arrow_back), { toggleZoom() }))
        val ignores = hashSetOf<View>(
            viewBinding.shadowView,
            viewBinding.separatorView,
            viewBinding.photoView,
            viewBinding.sliderPager
        )
        val animators = viewBinding.contentLayout.children
            .filter { it !in ignores }
            .map { it.alphaAnimator(1F) }
            .toMutableList()
        animators.add(viewBinding.shadowView.alphaAnimator(0F))
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators.toList())
        animatorSet.setAnimationListeners(
            { viewBinding.photoView.setScale(1F) },
            {
                if (binding != null) {
                    viewBinding.photoView.isVisible = false
                    viewBinding.photoView.run {
                        alpha = 0F
                        setImageDrawable(null)
                    }
                    viewBinding.separatorView.animate().alpha(1f)
                    getCurrentImageView()?.run {
                        alpha = 1F
                    }
                }
            }
        )
        animatorSet.start()
        setBottomBarVisible(true)
    }

    /**
     * Looks up the pager child at the current item index. The first page holds a flipper
     * containing the gallery photo, and later pages hold a single photo view. Returns null when
     * there is no such child.
     */
    private fun getCurrentImageView(): PhotoImageView? {
        nonNullBinding.run {
            val currentItem = nonNullBinding.sliderPager.currentItem
            with(sliderPager.getChildAt(currentItem) ?: return null) {
                return if (currentItem == 0) {
                    (findViewById<View>(R.id.galleryFlipper) as? ViewFlipper)
                        ?.findViewById<PhotoImageView>(R.id.galleryPhoto)
                } else {
                    findViewById<View>(R.id.photo_image) as? PhotoImageView
                }
            }
        }
    }

    /**
     * Enters zoom mode. It switches the app bar to a close icon, scrolls to the top, fades the
     * content and the separator out while the shadow and photoView fade in, and hides the bottom
     * bar. Its listener copies the tapped image's drawable into photoView and makes it visible.
     */
    private fun initZoomedMode(view: ImageView) {
        nonNullBinding.let { viewBinding ->
            nonNullBinding.appBarLayout.render(DraveriaAppBarLayout.Attributes(DraveriaAppBarLayout.Mode.Icon(R.drawable.ic_close), { toggleZoom() }))
            viewBinding.scrollView.scrollTo(0, 0)
            val ignores = setOf(
                viewBinding.shadowView,
                viewBinding.separatorView,
                viewBinding.photoView,
                viewBinding.sliderPager
            )
            val animators = viewBinding.contentLayout.children
                .filter { it !in ignores }
                .map { it.alphaAnimator(0F) }
                .toMutableList()
            animators.add(viewBinding.shadowView.alphaAnimator(1F))
            animators.add(viewBinding.separatorView.alphaAnimator(0F))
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

    /**
     * Chooses the source in order of priority: product parcel, then SKU argument, then deep link
     * key; with none of them the page closes. Only the parcel load passes isReloading, while the
     * SKU path always sends GetProduct.
     */
    private fun fetchProduct(isReloading: Boolean) {
        val parcelable = navArgs.product
        val sku = navArgs.productSku
        when {
            parcelable != null -> {
                productDetailsViewModel.loadProductParcel(
                    parcelable,
                    campaignSlug.orEmpty(),
                    campaignSlugOverride.orEmpty(),
                    navArgs.campaignEndDate,
                    isReloading
                )
            }

            sku != null -> {
                loadedBySku = true
                productDetailsViewModel.dispatch(
                    GetProduct(
                        sku,
                        campaignSlug.orEmpty(),
                        campaignSlugOverride.orEmpty()
                    )
                )
            }

            deepLinkSku != null -> productDetailsViewModel.navigateToProductUrl(
                deepLinkSku!!,
                campaignSlug.orEmpty(),
                campaignSlugOverride.orEmpty()
            )

            else -> goBack()
        }
    }

    /**
     * Swipes and taps on the image slider are tracked as separate events.
     */
    private fun trackSliderChange(sliderSwiped: Boolean) {
        if (sliderSwiped) {
            analytics.trackImageSwipe()
        } else {
            analytics.trackTap()
        }
    }

    /**
     * Has no effect when the activity is not a BottomBarHost.
     */
    private fun setBottomBarVisible(isVisible: Boolean) {
        (requireActivity() as? BottomBarHost)?.setBottomNavigationVisible(isVisible)
    }

    /**
     * Starts on the first page, with the left arrow dimmed and the right arrow opaque. The adapter
     * also serves as the page change listener.
     */
    private fun setupSlider() = with(nonNullBinding) {
        sliderPager.adapter = sliderAdapter
        sliderPager.addOnPageChangeListener(sliderAdapter)
        leftArrow.alpha = resources.getFloatResource(R.dimen.alpha_40)
        rightArrow.alpha = 1F
        sliderPager.currentItem = 0
    }

    /**
     * Throws a NullPointerException outside the view's lifetime, so code that can run after
     * onDestroyView checks binding instead.
     */
    val nonNullBinding: CoordinatorHomeBinding
        get() = binding!!

    private companion object {
        /**
         * Blank-line separator placed between the paragraphs of the 2MH overlay.
         */
        private const val NEWLINES = "\r\n\r\n"
        /**
         * Used both as the quantity dialog's request key and as its fragment tag.
         */
        private const val QUANTITY_SELECTION_REQUEST_KEY = "quantity_selection"
        /**
         * Interval for clickGuard, in milliseconds.
         */
        private const val CLICK_GUARD_MILLIS = 1000L
    }
}
