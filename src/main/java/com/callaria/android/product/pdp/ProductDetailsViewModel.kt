/*
 * Runs the product detail screen as an action-driven view model, where handleAction turns fetch
 * actions into RxJava loads and each result is dispatched back as a new action for PdpReducer to
 * fold into ProductDetailsViewState. Follow-up requests such as FetchProductLooks or
 * GetColorVariants are also sent through dispatch and come back into handleAction, so one product
 * load fans out into several later loads. applyProductResult is the hub of that fan-out: it picks
 * the simple, publishes it and then requests the dependent data, one condition at a time. The
 * fields selectedSimple and _simpleVariants hold selection state shared by the loaders and the
 * size and color handlers, which do nothing until an earlier load has filled them. The public
 * entry points act only while the view state is still empty, and every subscription is registered
 * through addDisposable.
 */
package com.callaria.android.product.pdp

import badge.BadgeUseCase
import app.config.usecase2.ConfigSingleUseCase
import app.catalog.BadgesData
import app.catalog.Message
import app.catalog.Product2 as Product
import app.catalog.SimpleProduct
import com.callaria.android.product.ProductParcel
import de.draveria.shared.base.ActionViewModel
import de.draveria.shared.domain.analytics.segment.ShopScreenType
import de.draveria.shared.domain.base.exceptions.ValidationError
import de.draveria.shared.replaceAll
import app.core.mvi.unwrapCompositeException
import io.reactivex.rxjava3.core.Single
import product.slider.AdditionalProduct
import product.slider.ProductLooks
import product.slider.SliderItem
import product.slider.SliderSection
import app.model2.AddStockReminder
import app.model2.AddToCartFinished
import app.model2.BackInRenreZoLoaded
import app.model2.BackInStockSubmitted
import app.model2.DeliveryDelayLoaded as BadgesLoaded
import app.model2.ClearError
import app.model2.DismissAction
import app.model2.FeatureLoaded
import app.model2.FetchAdditionalProducts
import app.model2.FetchAllProducts
import app.model2.FetchAppBanner
import app.model2.FetchFabricSamples
import app.model2.FetchProduct
import app.model2.FetchProductColorVariants
import app.model2.FetchProductDetails
import app.model2.FetchProductListBySkus
import app.model2.FetchProductLooks
import app.model2.FetchProductSummary
import app.model2.FetchProductSummaryAction
import app.model2.FetchProductsWithDetails
import app.model2.FetchRelatedProducts
import app.model2.FetchSimpleProduct
import app.model2.FetchUserEmail
import app.model2.GetColorVariants
import app.model2.GetProduct
import app.model2.HideRenreZo
import app.model2.LoadingDetailsDone
import app.model2.NoOpIntent
import app.model2.PdpAction
import app.model2.PdpReducer
import app.model2.PdpSelectionLoaded
import app.model2.PrefillSimple
import app.model2.ProductDetailsViewState
import app.model2.PropositionsLoaded
import app.model2.RelatedProducts
import app.model2.ResetAction
import app.model2.SamplesLoaded
import app.model2.SelectColorVariant
import app.model2.SelectSize
import app.model2.ShowError
import app.model2.ShowRenreZo
import app.model2.TrackSkuDetails
import app.model2.UpdateAdditionalProduct
import app.model2.UpdateColorVariants
import app.model2.UpdateProductLooks
import app.model2.UpdateSimple
import analytics.club.ShopScreen
import analytics.club.ShopAnalyticsEvent as SegmentEvent
import analytics.club.AnalyticsTracker as SegmentTracker
import app.renrezo.CheckRenreZoUseCase
import app.renrezo.SubscribeRenreZoUseCase
import app.analytics2.AnalyticsTracker
import app.user.usecase.GetUserEmailUseCase
import timber.log.Timber

class ProductDetailsViewModel(
    private val getSingleProductUseCase: FetchProductSummary,
    private val getSingleProductByUrlKeyUseCase: FetchSimpleProduct,
    private val getProductFabricSamplesUseCase: FetchProduct,
    private val getValuePropositionsUseCase: FetchAllProducts,
    private val getProductsUseCase: FetchProductListBySkus,
    private val getBadgesUseCase: BadgeUseCase,
    private val getRelatedProductsUseCase: FetchProductsWithDetails,
    private val getAppBannerUseCase: ConfigSingleUseCase,
    private val getAdditionalProductsUseCase: FetchProductColorVariants,
    private val hasRenreZoUseCase: CheckRenreZoUseCase,
    private val addRenreZoUseCase: SubscribeRenreZoUseCase,
    private val getProductLooksUseCase: FetchProductDetails,
    private val getUserEmailUseCase: GetUserEmailUseCase,
    private val analytics: AnalyticsTracker,
    private val segmentAnalytics: SegmentTracker,
) : ActionViewModel<ProductDetailsViewState, PdpAction>() {

    /**
     * Set by selectSimple as a copy whose product points at the loaded product, and replaced on
     * size selection; addRenreZo, selectSizeVariant and the related-products error log read it,
     * and it stays null until a product has loaded.
     */
    private var selectedSimple: SimpleProduct? = null
    private var selectedColorIndex = 0
    /**
     * Products behind the current color variants, replaced as a whole by loadColorVariants;
     * selectColorVariant searches only this list, so a color pick made before that load succeeds
     * matches nothing and is ignored.
     */
    private val _simpleVariants = ArrayList<Product>()

    private val initialState = ProductDetailsViewState.createLoadingState()

    override fun createInitialState() = initialState

    private val reducer: PdpReducer = PdpReducer()

    override fun getReducer() = reducer

    /**
     * Fetch actions go to their loaders here, and all other actions fall through to
     * handleOtherAction; NoOpIntent, for example, starts loadValuePropositions.
     */
    override fun handleAction(state: ProductDetailsViewState, action: PdpAction) {
        when (action) {
            is GetProduct -> loadSingleProduct(action.sku)
            is FetchProductSummaryAction -> openProductByUrlKey(action.urlKey)
            is GetColorVariants -> loadColorVariants(action.skus, action.simple)
            is FetchProductLooks -> loadProductLooks(action.sku)
            is FetchRelatedProducts -> loadRelatedProducts(action.skus)
            is AddStockReminder -> addRenreZo(action.sku)
            is FetchUserEmail -> loadEmailSubscription(action.sku)
            is FetchFabricSamples -> loadFabricSamples(action.sku)
            is NoOpIntent -> loadValuePropositions()
            is FetchAdditionalProducts -> loadAdditionalProducts(action.productUrl)
            is FetchAppBanner -> loadAppBanner()
            else -> handleOtherAction(state, action)
        }
    }

    /**
     * Handles selection and analytics actions, passing in slider and sku values read from the
     * current state; the only actions here that lead to loading are the two selections, through
     * applyProductResult, and UpdateSimple.
     */
    private fun handleOtherAction(state: ProductDetailsViewState, action: PdpAction) {
        when (action) {
            is SelectSize -> {
                selectSizeVariant(action.index, state.productLooksSlider, state.simple?.product?.sku)
            }
            is SelectColorVariant -> {
                selectColorVariant(
                    action.simpleSku,
                    state.productLooksSlider,
                    state.simple?.product?.sku,
                )
            }
            is AddToCartFinished -> trackProductAdded(state.simple?.sku, state.selectedQuantity, action.success)
            is DismissAction -> trackProductViewed(state.simple?.sku)
            is ResetAction -> trackSimpleShare(state.simple?.sku)
            is UpdateSimple -> {
                // applyProductResult dispatches UpdateSimple on every product load and every
                // selection, so each of those starts a new badge request.
                loadBadges()
                action.simple?.let {
                    trackSimpleDetail(it)
                }
            }
            is TrackSkuDetails -> analytics.trackSkuDetails(action.simpleSku)
            is ClearError -> trackSimilarProductSlider(state.relatedProducts)
            is HideRenreZo -> trackShopTheLookSlider(state.productLooksSlider)
            else -> {
                // #MVI: no action
            }
        }
    }

    private fun dispatchLoadingAction() {
        dispatch(LoadingDetailsDone)
    }

    /**
     * Requests a back-in-stock subscription for the pair of the selected simple's sku and the
     * given sku, with a blank first element when nothing is selected yet. BackInStockSubmitted is
     * sent on subscribe, and doFinally sends LoadingDetailsDone after either success or failure.
     */
    private fun addRenreZo(sku: String) {
        val skuWithColor = selectedSimple?.sku ?: ""
        addDisposable(
            addRenreZoUseCase.execute(skuWithColor to sku)
                .doOnSubscribe { dispatch(BackInStockSubmitted(sku)) }
                .doFinally { dispatchLoadingAction() }
                .subscribe(
                    {
                        dispatch(BackInRenreZoLoaded(it))
                    },
                    { throwable ->
                        val unwrappedException = throwable.unwrapCompositeException()
                        // After a composite exception is unwrapped, only a ValidationError
                        // supplies its message; any other error is reported as a failed Message
                        // with empty text.
                        val backInStockThrowable =
                            unwrappedException as? ValidationError
                        dispatch(BackInRenreZoLoaded(Message(false, backInStockThrowable?.message ?: "")))
                    }
                )
        )
    }

    private fun trackProductAdded(
        sku: String?,
        quantity: Int,
        success: Boolean,
    ) {
        // Only a successful add is tracked, and a null sku is sent as a blank string.
        if (success) {
            analytics.trackSkuQuantity(sku ?: "", quantity.toLong())
        }
    }

    private fun trackProductViewed(sku: String?) {
        analytics.trackSkuView(sku ?: "")
    }

    private fun selectColorVariant(
        simpleSku: String,
        productLooksSlider: SliderSection?,
        sku: String?,
    ) {
        // Finds the first variant product that contains a simple with this sku; for variants A
        // with simples a1 and a2 and B with simple b1, the sku b1 gives index 1, and an unknown
        // sku gives -1.
        val index = _simpleVariants.indexOfFirst {
            it.simples.any { simple ->
                simple.sku == simpleSku
            }
        }

        // The range check lets an unknown sku (-1) skip all tracking and state changes.
        if (index >= 0 && index < _simpleVariants.size) {
            analytics.trackListingSku(simpleSku, "Color variants")
            setSelectedColorIndex(index)
            val product = _simpleVariants[index]

            // Color variants are not fetched again here, because that fetch would replace
            // _simpleVariants, which is the list this product came from.
            applyProductResult(product, simpleSku, withColorVariants = false)
            trackLooksSlider(sku, productLooksSlider)
            // findSimple falls back to the product's first simple when the sku is not found, and a
            // follow-up is dispatched only if that simple has a bedding prefix.
            dispatchSimpleSelected(findSimple(product, simpleSku))
        }
    }

    /**
     * Pairs the product with the additional products found by its chosen simple's bedding prefix.
     * With no prefix, or when the lookup fails (handled by ProductFallbackMapper), the product is
     * paired with an empty list, so this step never fails the product load.
     */
    private fun loadLooksForProduct(
        product: Product,
        sku: String?,
    ): Single<Pair<Product, List<AdditionalProduct>>> {
        val beddingPrefix = findSimple(product, sku)?.additionalProductsInfo?.mainSelectorBeddingPrefix
        return if (beddingPrefix != null) {
            getAdditionalProductsUseCase.execute(beddingPrefix)
                .map(ProductPairMapper(product))
                .onErrorResumeNext(ProductFallbackMapper(product))
        } else {
            Single.just(product to emptyList())
        }
    }

    /**
     * On failure an empty list is dispatched, so additional products left from an earlier product
     * are cleared before the error is logged.
     */
    private fun loadAdditionalProducts(productUrl: String) {
        addDisposable(
            getAdditionalProductsUseCase.execute(productUrl)
                .subscribe(
                    {
                        dispatch(UpdateAdditionalProduct(it))
                    },
                    {
                        dispatch(UpdateAdditionalProduct(emptyList()))
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * A failed banner load is only reported through ThrowableReporter and leaves the state
     * unchanged.
     */
    private fun loadAppBanner() {
        addDisposable(
            getAppBannerUseCase.execute()
                .subscribe({ banner ->
                    dispatch(PdpSelectionLoaded(banner))
                }, ThrowableReporter)
        )
    }

    private fun loadBadges() {
        addDisposable(
            getBadgesUseCase.execute()
                .subscribe({ badges ->
                    dispatch(BadgesLoaded(badges))
                }, BadgesErrorLogger)
        )
    }

    /**
     * The fetched products are stored in _simpleVariants before the dispatch, so later color
     * selections search them; this same list is passed in UpdateColorVariants. On error the logger
     * only logs, and _simpleVariants keeps its earlier contents.
     */
    private fun loadColorVariants(
        variantSkus: List<String>,
        simple: SimpleProduct,
    ) {
        addDisposable(
            getProductsUseCase.execute(variantSkus)
                .subscribe(
                    { payload ->
                        _simpleVariants.replaceAll(payload.products)
                        dispatch(UpdateColorVariants(_simpleVariants, simple, payload.theme))
                    }, ColorVariantsErrorLogger(simple),
                )
        )
    }

    private fun loadFabricSamples(sku: String) {
        addDisposable(
            getProductFabricSamplesUseCase.execute(sku)
                .subscribe(
                    {
                        dispatch(SamplesLoaded(it))
                    }, ProductErrorLogger
                )
        )
    }

    /**
     * Loads the product and then its additional products in one chain. Only a failure of the
     * product fetch reaches the error handler, which logs it and dispatches ShowError.
     */
    private fun loadSingleProduct(sku: String) {
        addDisposable(
            getSingleProductUseCase.execute(sku)
                .flatMap { loadLooksForProduct(it, sku) }
                .subscribe(
                    {
                        applyProductResult(
                            result = it.first,
                            sku = sku,
                            additionalProducts = it.second
                        )
                    },
                    { error ->
                        Timber.e(error)
                        dispatch(ShowError(error))
                    }
                )
        )
    }

    /**
     * Only a url key is known here, so the loaded product's own sku is used both to find the
     * simple and as the selection sku; findSimple therefore picks the first simple unless one of
     * the simples has that exact sku.
     */
    private fun openProductByUrlKey(urlKey: String) {
        addDisposable(
            getSingleProductByUrlKeyUseCase.execute(urlKey)
                .flatMap { loadLooksForProduct(it, it.sku) }
                .subscribe(
                    {
                        applyProductResult(
                            result = it.first,
                            sku = it.first.sku,
                            additionalProducts = it.second
                        )
                    },
                    { error ->
                        Timber.e(error)
                        dispatch(ShowError(error))
                    }
                )
        )
    }

    /**
     * The looks slider is dispatched first and then tracked against the requested sku; failures
     * are only logged by ProductLooksErrorLogger.
     */
    private fun loadProductLooks(sku: String) {
        addDisposable(
            getProductLooksUseCase.execute(sku)
                .subscribe(
                    { looks: ProductLooks ->
                        val looksSlider = looks.productLooksSlider
                        dispatch(UpdateProductLooks(looksSlider))
                        trackLooksSlider(sku, looksSlider)
                    },
                    ProductLooksErrorLogger(sku),
                )
        )
    }

    /**
     * An empty RelatedProducts is dispatched on subscribe, so the previous list is cleared while
     * loading. On error only a log entry is written, so the section stays empty.
     */
    private fun loadRelatedProducts(relatedProductSkus: List<String>) {
        addDisposable(
            getRelatedProductsUseCase.execute(relatedProductSkus)
                .doOnSubscribe {
                    dispatch(FeatureLoaded(RelatedProducts()))
                }
                .subscribe(
                    { payload ->
                        dispatch(FeatureLoaded(RelatedProducts(payload.products, payload.theme)))
                    },
                    {
                        Timber.e(it, "Failed loading related products in ProdDetails_, for simple sku ${selectedSimple?.sku}")
                    }
                )
        )
    }

    /**
     * Returns the simple with an exact sku match, or else the product's first simple.
     */
    private fun findSimple(
        product: Product,
        simpleSku: String?,
    ) = product.simples.find { it.sku == simpleSku } ?: product.firstSimple

    private fun loadValuePropositions() {
        addDisposable(
            getValuePropositionsUseCase.execute()
                .subscribe(
                    {
                        dispatch(PropositionsLoaded(it))
                    },
                    GlobalErrorLogger
                )
        )
    }

    /**
     * Fetches the user's email first, then checks the stock reminder for the sku together with
     * whether an email is present, and pairs that result with the email. Any error in either step
     * falls back to showRenreZoWithEmail.
     */
    private fun loadEmailSubscription(sku: String) {
        addDisposable(
            getUserEmailUseCase.execute()
                .flatMap { email ->
                    hasRenreZoUseCase.execute(sku to (email.value != null))
                        .map(EmailSubscriptionMapper(email))
                }
                .subscribe(
                    {
                        dispatch(ShowRenreZo(it.first, it.second.value))
                    },
                    {
                        showRenreZoWithEmail()
                    }
                )
        )
    }

    private fun dispatchSimpleSelected(simple: SimpleProduct?) {
        // With no simple, or no bedding prefix on it, nothing is dispatched.
        val beddingPrefix = simple?.additionalProductsInfo?.mainSelectorBeddingPrefix ?: return
        dispatch(FetchAdditionalProducts(beddingPrefix))
    }

    // Fallback when the stock reminder lookup fails: show the reminder as not set.
    private fun showRenreZoWithEmail() {
        addDisposable(
            getUserEmailUseCase.execute()
                .subscribe({ email ->
                    dispatch(ShowRenreZo(false, email.value))
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Central step after a product or selection change. UpdateSimple goes first, so the state
     * holds the simple before any follow-up request. Looks are requested only while the state has
     * no looks slider. Color variants are requested only when withColorVariants is true and the
     * simple has some. Related products are requested only when the product lists any, and the
     * email and reminder check only when the simple has a color name. For a simple with color
     * variants x and y and no related products, the dispatches are UpdateSimple, GetColorVariants
     * and so on, ending with NoOpIntent.
     */
    private fun applyProductResult(
        result: Product,
        sku: String,
        withColorVariants: Boolean = true,
        additionalProducts: List<AdditionalProduct>? = null,
    ) {
        val simple = selectSimple(result, sku)

        dispatch(UpdateSimple(simple))
        // Reads the current view state, so once a looks slider is present, later size or color
        // changes keep it and no new looks request is made.
        if (getViewStateLiveData().value?.productLooksSlider == null) {
            dispatch(FetchProductLooks(sku))
        }
        if (simple != null) {
            if (withColorVariants && simple.colorVariants.isNotEmpty()) {
                dispatch(GetColorVariants(simple.colorVariants, simple))
            }
            if (result.relatedProducts.isNotEmpty()) {
                dispatch(FetchRelatedProducts(result.relatedProducts))
            }
            val colorName = simple.colorName
            if (!colorName.isNullOrEmpty()) {
                dispatch(FetchUserEmail(simple.sku))
            }
            if (simple.videos.isNotEmpty()) {
                analytics.trackVideoDuration(sku)
            }
        }

        if (additionalProducts != null) dispatch(UpdateAdditionalProduct(additionalProducts))
        if (result.isFabricSamplesEnabled) {
            // With fabric samples enabled but no simple, this return also skips the NoOpIntent
            // dispatch below, so value propositions are not loaded in that case.
            val simpleSku = simple?.sku ?: return
            dispatch(FetchFabricSamples(simpleSku))
        }
        dispatch(NoOpIntent)
    }

    private fun trackSimpleShare(sku: String?) {
        analytics.trackProductShare(sku ?: "")
    }

    /**
     * Picks the matching simple, or the first one, and stores a copy whose product is the loaded
     * product, so later size selection can reach its sibling simples. It then tracks the list of
     * all simple skus (s1 and s2 give "s1, s2"), the PDP screen and the simple itself, and returns
     * the stored copy, which is null when the product has no simple.
     */
    private fun selectSimple(
        product: Product,
        simpleSku: String?,
    ): SimpleProduct? {
        val simpleProduct = product.simples.find { it.sku == simpleSku } ?: product.firstSimple
        selectedSimple = simpleProduct?.copy(product = product)
        selectedSimple?.let { simple ->
            analytics.trackFilterSkus("ProdDetails_${simple.product.name}", "detail", product.simples.joinToString(", ") {
                it.sku
            })
            segmentAnalytics.track(ShopScreen.Pdp)
            analytics.trackSimpleAdd(simple)
        }
        return selectedSimple
    }

    /**
     * Negative values are ignored, so the previous index is kept.
     */
    private fun setSelectedColorIndex(value: Int) {
        if (value >= 0) {
            selectedColorIndex = value
        }
    }

    /**
     * The given index points into the selected simple's product simples. An out-of-range index,
     * for example 3 when there are three simples, makes the return inside let leave the whole
     * function, so not even the looks slider is tracked. With no selected simple, only the looks
     * slider is tracked.
     */
    private fun selectSizeVariant(
        simpleIndex: Int,
        productLooksSlider: SliderSection?,
        sku: String?,
    ) {
        val simpleProduct = selectedSimple?.let { it.product.simples.getOrNull(simpleIndex) ?: return }
        selectedSimple = simpleProduct
        if (simpleProduct != null) {
            analytics.trackListingSimple(simpleProduct, "Size variants")
            analytics.trackSimpleAdd(simpleProduct)
            // Uses the default withColorVariants, so a size change requests the color variants
            // again and also runs the selection tracking in selectSimple a second time.
            applyProductResult(simpleProduct.product, simpleProduct.sku)
            dispatchSimpleSelected(findSimple(simpleProduct.product, simpleProduct.sku))
        }
        trackLooksSlider(sku, productLooksSlider)
    }

    /**
     * Only product items count, with positions starting at 1: for items of a look, product p1 and
     * product p2, the pairs are p1 to 1 and p2 to 2. No event is sent when the slider is null or
     * has no product items.
     */
    private fun trackShopTheLookSlider(lookSlider: SliderSection?) {
        if (lookSlider == null) return

        val selectedItem = lookSlider.items.filterIsInstance<SliderItem.ProductItem>()

        if (selectedItem.isEmpty()) return

        val event = SegmentEvent.ProductListViewed(
            listLabel = "Shop the Look Slider",
            screenType = ShopScreenType.PDP,
            productsSkusWithPosition = selectedItem.mapIndexed { index, sliderItem -> sliderItem.content.sku to (index + 1) }
        )

        segmentAnalytics.track(event)
    }

    /**
     * An Infusion slider is tracked only when it has a tracking name, and a LooksSlider always is;
     * any other slider type sends nothing, and a null sku is sent as a blank string.
     */
    private fun trackLooksSlider(
        productSku: String?,
        productLooksSlider: SliderSection?,
    ) {
        if (productLooksSlider == null) return
        if (productLooksSlider is SliderSection.Infusion) {
            val lookEnglishTrackingName = productLooksSlider.lookEnglishTrackingName ?: return
            analytics.trackSliderEvent(productSku ?: "", lookEnglishTrackingName)
        } else if (productLooksSlider is SliderSection.LooksSlider) {
            analytics.trackLookSelect(productSku ?: "")
        }
    }

    private fun trackSimpleDetail(simple: SimpleProduct) {
        segmentAnalytics.track(
            SegmentEvent.ProductViewed(
                sku = simple.sku,
                name = simple.product.name,
                price = simple.price.amount.toFloat(),
                currency = simple.price.currency,
                availableStock = simple.quantity,
            )
        )
    }

    /**
     * Positions start at 1, and unlike the Shop the Look event, this event is sent even when the
     * related list is empty.
     */
    private fun trackSimilarProductSlider(relatedProducts: RelatedProducts) {
        val products = relatedProducts.products.mapIndexed { index, product -> product.sku to (index + 1) }

        segmentAnalytics.track(
            SegmentEvent.ProductListViewed(
                listLabel = "Similar Product Slider",
                screenType = ShopScreenType.PDP,
                productsSkusWithPosition = products
            )
        )
    }

    /**
     * Acts only while the view state is empty. Badges are loaded first, so the prefilled simple
     * can carry their delivery delay info; the full product is then requested with GetProduct. If
     * the badge load fails, the same two dispatches run with a default BadgesData.
     */
    fun initFromParcel(product: ProductParcel) {
        if (isViewStateEmpty()) {
            val resumeAction: (BadgesData) -> Unit = {
                dispatch(PrefillSimple(product.toDomainProduct(), it.deliveryDelayInfo))
                dispatch(GetProduct(product.sku, false))
            }
            addDisposable(
                getBadgesUseCase.execute().subscribe(
                    ResultInvokeConsumer(resumeAction),
                    EmptyBadgesFallbackConsumer(resumeAction),
                )
            )
        }
    }

    /**
     * Does nothing once the view state has content.
     */
    fun openProductByUrlKeyPublic(urlKey: String) {
        if (isViewStateEmpty()) dispatch(FetchProductSummaryAction(urlKey))
    }

    /**
     * The url argument is passed on as a sku to GetProduct, and only while the view state is
     * empty.
     */
    override fun loadUrl(url: String) {
        if (isViewStateEmpty()) {
            openProduct(url)
        }
    }

    private fun openProduct(sku: String) {
        dispatch(GetProduct(sku))
    }
}
