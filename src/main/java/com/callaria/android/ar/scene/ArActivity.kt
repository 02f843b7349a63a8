package com.callaria.android.ar.scene

import J7.b_2
import P7.c_2
import P7.h_2
import P7.n_2
import P7.v_2
import P7.x_2
import P7.y_2
import O7.k_2
import analytics.club.ShopScreen
import app.ar.ArViewState
import app.ar.DispatchTrackingErrorAction
import app.ar.ModelAddedAction
import app.ar.ModelTrackingLostAction
import app.ar.ShowBlockingErrorAction
import zenvalin.SimpleSelectedAction
import zenvalin.SkuSelectedAction
import app.zenvalin.CartViewState
import app.binding2.ArSceneBinding
import app.catalog.ArModelSize
import app.catalog.SimpleProduct
import resources.R
import toast.showToast
import ar.braronix.ArVariantsViewModel
import ar.braronix.NoOpNodeListener
import mirinex.AddToCartPresenter
import de.draveria.shared.stopObjectAnimator
import de.draveria.shared.updateMargins
import com.google.ar.core.Anchor
import com.google.ar.core.Frame
import com.google.ar.core.Plane
import com.google.ar.core.TrackingFailureReason
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.rendering.Material
import com.google.ar.sceneform.rendering.Z_2
import com.callaria.android.ar.animateLocalScale
import com.callaria.android.ar.buildRenderable
import com.callaria.android.ar.boxCollider
import com.callaria.android.ar.getFileUrlOrEmpty
import com.callaria.android.ar.isArEnabled
import com.callaria.android.ar.isNodeAtOrigin
import com.callaria.android.ar.subscribeSilently
import com.callaria.android.ar.modelload.ArModelLoadFailedDialogFragment
import com.callaria.android.ar.scene.nodes.DimensionsVisualizerNode
import com.callaria.android.base.ShopBaseActivity
import com.callaria.android.domain.cart.AddToCart
import com.callaria.android.product.ProductParcel
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import java.util.EnumSet
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong
import logging.Logger

class ArActivity : ShopBaseActivity(),
    ArUiControlsView.ControlsListener,
    com.google.ar.sceneform.g_2.b_2,
    n_2,
    com.google.ar.sceneform.g_2.a_2,
    DraveriaArFragment.AnchorListener {

    private lateinit var binding: ArSceneBinding
    private val arSceneView: ArSceneView
        get() = arFragment.sceneView
    private val arScene: com.google.ar.sceneform.g_2
        get() = arSceneView.scene
    private val currentFrame: Frame?
        get() = arSceneView.arFrame
    /**
     * Evaluated once, so toggling debug mode takes effect only in a new activity.
     */
    private val debugModeEnabled: Boolean by lazy {
        sharedAppsDataPersistence.isDebugModeEnabled() || configWrapper.isDebugBuild()
    }
    private val isDebugMode: Boolean
        get() = debugModeEnabled
    private val uiControlsView: ArUiControlsView
        get() = binding.uiControlsView

    private lateinit var arViewModel: ArVariantsViewModel
    private lateinit var cartViewModel: AddToCartPresenter
    private lateinit var arFragment: DraveriaArFragment

    private lateinit var whiteUnlitMaterialLoadJob: CompletableFuture<Material>
    private var anchorNode: com.google.ar.sceneform.a_2? = null
    private lateinit var modelNode: v_2
    private var placementDurationMillis: Long? = null
    private var dimensionsNode: DimensionsVisualizerNode? = null
    private var placementStartMillis: Long? = null
    private var elapsedMillis: Long = 0
    /**
     * Lazy because resources cannot be read while the activity is being constructed.
     */
    private val transformationSystem: x_2 by lazy {
        x_2(resources.displayMetrics, NoOpNodeListener)
    }
    private lateinit var selectedSimple: SimpleProduct
    private val horizontalPlanes = h_2()
    private var placementAnimator: ObjectAnimator? = null

    private var firstPlacement = true
    private var firstAnchorPending = true
    private var firstPlacementFailure = true
    private var modelLoading = false
    private var isTracking = false
    private var trackingReady = false
    private var modelPlaced = false
    private var lastTrackingState: TrackingState? = TrackingState.STOPPED
    private var sessionStartMillis: Long = -1

    override fun onInitialize(savedInstanceState: Bundle?) {
        super.onInitialize(savedInstanceState)
        cartViewModel = viewModelProvider.get(viewModelFactory, this, AddToCartPresenter::class.java).apply {
            observeViewState().observe(this@ArActivity) { state ->
                state?.let { applyCartState(it) }
            }
            start()
        }
        arViewModel = viewModelProvider.get(viewModelFactory, this, ArVariantsViewModel::class.java).apply {
            observeViewState().observe(this@ArActivity) { state ->
                state?.let { applyViewState(it) }
            }
            start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ArSceneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        arFragment = supportFragmentManager.findFragmentById(R.id.arFragment) as DraveriaArFragment
        uiControlsView.setControlsListener(this)
        binding.debugView.visibility = if (isDebugMode) View.VISIBLE else View.GONE

        // A missing or unconvertible product extra ends the activity before any scene setup.
        // Everything below depends on selectedSimple.
        selectedSimple = intent.getParcelableExtra<ProductParcel>(KEY_PRODUCT)
            ?.toDomainProduct()
            ?: return finishWithError()

        sessionStartMillis = System.currentTimeMillis()

        setupWindowInsets()
        loadWhiteMaterial()

        analytics.trackFilterChange(
            "AR_" + selectedSimple.product.getProductId(),
            "augmentedReality"
        )
        analytics.trackCartOpen()
        segmentAnalytics.trackScreen(ShopScreen.Ar)

        binding.debugView.showApiDimension(selectedSimple.arModel?.size)
        arScene.u(this)
        // modelNode must exist before the load starts, because its success handler sets the
        // renderable on it.
        modelNode = createModelNode()
        loadRenderableForFirstSimple(selectedSimple)

        arViewModel.dispatch(SimpleSelectedAction(selectedSimple))
    }

    override fun onRescanRequested() {
        analytics.trackBackNavigation()
    }

    override fun onDestroy() {
        // Stop frame callbacks before reading the timers, so no further reset runs during
        // teardown.
        detachSceneListener()
        reportPlacementTime()
        reportElapsedTime()
        super.onDestroy()
        cancelPlacementAnimation()
    }

    override fun onAddToCartRequested() {
        analytics.trackSkuOrder(selectedSimple.sku)
        cartViewModel.dispatch(
            AddToCart(
                simple = selectedSimple,
                clickSource = AddToCart.ClickSource.AR
            )
        )
    }

    override fun onSkuSelected(simpleSku: String) {
        analytics.trackSkuTap(simpleSku)
        arViewModel.dispatch(SkuSelectedAction(simpleSku))
    }

    override fun onCloseRequested() {
        finish()
    }

    override fun H(hitTestResult: b_2, motionEvent: MotionEvent) {
        transformationSystem.g(hitTestResult, motionEvent)
    }

    override fun onDimensionsRequested() {
        toggleDimensions()
    }

    override fun onAnchorCreated(anchor: Anchor) {
        uiControlsView.setScanningOverlayVisible(isVisible = false)
        anchorNode = com.google.ar.sceneform.a_2(anchor)
        // Tracked only for the first anchor of this activity.
        if (firstAnchorPending) {
            analytics.trackSkuDelete(selectedSimple.sku)
            firstAnchorPending = false
        }
        placeModelOnAnchor()
    }

    override fun onAnchorFailed(): Unit = finishWithError()

    override fun C(baseTransformableNode: c_2) {
        if (isDebugMode) {
            binding.debugView.showMotionUpdate(createNodeDebugInfo(baseTransformableNode))
        }
    }

    override fun E(baseTransformableNode: c_2) {
        if (isDebugMode) {
            binding.debugView.showMotionUpdate(createNodeDebugInfo(baseTransformableNode))
        }
    }

    override fun w(baseTransformableNode: c_2) = Unit

    override fun G(exception: Exception) {
        Logger.e(exception, "Anchor plane change error during translation")
    }

    override fun onColorVariantsAvailable() {
        analytics.trackSkuDetailView(selectedSimple.sku)
    }

    override fun J(frameTime: com.google.ar.sceneform.d_2) {
        collectHorizontalPlanes()
        monitorAnchorTracking()
        updateTrackingState()
        if (isDebugMode) {
            binding.debugView.showSceneUpdate(buildDebugSnapshot())
        }
    }

    private fun collectHorizontalPlanes() {
        // A null session passes null instead of an empty list.
        val allPlanes = arSceneView.session?.getAllTrackables(Plane::class.java)
            ?.filter { it.type == Plane.Type.HORIZONTAL_UPWARD_FACING }
        horizontalPlanes.g(allPlanes)
    }

    private fun monitorAnchorTracking() {
        val currentTrackingState = anchorNode?.w0()?.trackingState
        // Resets only on the edge from TRACKING to any other state while a model is placed. The
        // initial STOPPED value prevents a reset before tracking has ever been seen.
        if (
            modelPlaced &&
            lastTrackingState == TrackingState.TRACKING &&
            currentTrackingState != TrackingState.TRACKING
        ) {
            resetPlacement()
        }
        // Updated every frame. After removeAnchor this becomes null, so no second reset fires
        // until a new anchor tracks again.
        lastTrackingState = currentTrackingState
    }

    private fun updateTrackingState() {
        currentFrame?.camera?.let { camera ->
            if (camera.trackingFailureReason != null) {
                arViewModel.dispatch(
                    DispatchTrackingErrorAction(
                        trackingFailureReason = camera.trackingFailureReason!!.name,
                        sessionEndMillis = sessionStartMillis
                    )
                )
            }
        }
        // Stays false while no frame is available.
        isTracking = currentFrame?.camera?.trackingState == TrackingState.TRACKING

    }

    private fun buildDebugSnapshot(): ArDebugView.SceneUpdateInfo {
        val trackingState = currentFrame?.camera?.trackingState
        val anchorTrackingState = anchorNode?.w0()?.trackingState
        val anchorNodesCount = anchorNode?.j()?.size
        return ArDebugView.SceneUpdateInfo(
            cameraPose = currentFrame?.camera?.pose?.translation,
            nodeWorldPosition = anchorNode?.Q(),
            nodeWorldRotation = anchorNode?.S(),
            arCoreTrackingState = trackingState,
            trackingState = anchorTrackingState,
            anchorChildrenCount = anchorNodesCount
        )
    }

    private fun loadWhiteMaterial() {
        k_2.j(104857600L, externalCacheDir, "ar")
        whiteUnlitMaterialLoadJob = Material.b()
            .n(this, R.raw.white_unlit_material)
            .e()
            .also { loadJob -> loadJob.subscribeSilently() }
    }

    private fun setupWindowInsets() {
        binding.container.setOnApplyWindowInsetsListener { _, insets ->
            applyWindowInsets(insets)
        }
    }

    private fun applyCartState(viewState: CartViewState) {
        uiControlsView.renderAddToCartState(viewState)
    }

    private fun cancelPlacementAnimation() {
        placementAnimator?.stopObjectAnimator()
        uiControlsView.hideAllOverlays()
    }

    private fun applyWindowInsets(insets: WindowInsets): WindowInsets {
        uiControlsView.updateMargins(
            top = insets.systemWindowInsetTop,
            bottom = insets.systemWindowInsetBottom + resources.getDimensionPixelSize(R.dimen.ar_controls_bottom_margin)
        )
        binding.debugView.updateMargins(bottom = insets.systemWindowInsetBottom)
        // Returned unconsumed so child views still receive the insets.
        return insets
    }

    private fun applyViewState(viewState: ArViewState) {
        uiControlsView.renderTrackingState(viewState)

        viewState.simple?.let { simple ->
            if (selectedSimple.sku != simple.sku && modelPlaced) {
                loadRenderableForSimpleUpdate(simple)
            }
        }

        if (viewState.modelAddedToScene) {
            binding.featurePoints.hide()
        }

        if (viewState.showBlockingErrorMessage) {
            showModelLoadFailedDialog()
        }

        if (viewState.showNoArModelForSimpleMessage) {
            analytics.trackSkuSwipe(selectedSimple.sku)
        }

        // The tracking error is shown only while nothing is loading or placed and tracking is not
        // ready.
        val showError = !modelLoading && !modelPlaced && (!trackingReady || !isTracking)
        val hasTrackingError = viewState.trackingError != null
        uiControlsView.setTrackingErrorVisible(showError && hasTrackingError)

        if (isDebugMode) {
            when (viewState.trackingError) {
                TrackingFailureReason.BAD_STATE.name -> showToast("Tracking Error: Bad State")
                TrackingFailureReason.CAMERA_UNAVAILABLE.name -> showToast("Tracking Error: Camera Unavailable")
            }
        }
        if (viewState.closeArPage) {
            this.finish()
        }
    }

    private fun removeAnchor() {
        // Detach the ARCore anchor and also remove modelNode from it, so the same modelNode can
        // later be attached to a new anchor.
        anchorNode?.w0()?.detach()
        arScene.o(anchorNode)
        anchorNode?.o(modelNode)
        anchorNode = null
    }

    private fun onModelPlaced() {
        // Tracked only for the first placement. Later placements only restart the timer.
        if (firstPlacement) {
            analytics.trackSkuHide(selectedSimple.sku)
            firstPlacement = false
        }
        placementStartMillis = System.currentTimeMillis()
        modelPlaced = true
        modelLoading = false

        arViewModel.dispatch(ModelAddedAction)
    }

    private fun placeModelOnAnchor() {
        try {
            anchorNode?.g(modelNode)
            arScene.g(anchorNode)
            modelNode.z0()
            // modelPlaced becomes true only when the scale animation ends. Until then, variant
            // switches and tracking-loss resets are ignored.
            placementAnimator = anchorNode?.animateLocalScale(AR_ANIMATION_SCALE_DURATION_MS) {
                onModelPlaced()
            }
            updateModelForSimple(selectedSimple)
        } catch (e: Exception) {
            if (firstPlacementFailure) {
                analytics.trackSkuSelect(selectedSimple.sku)
                firstPlacementFailure = false
            }
            Logger.e(e, "Model placement failed")
            arViewModel.dispatch(ShowBlockingErrorAction)
        }
    }

    private fun updateModelForSimple(simple: SimpleProduct) {
        // Detach the previous dimensions node first so switching variants never leaves two
        // attached to modelNode.
        dimensionsNode?.let { modelNode.o(it) }
        val arEnabled = simple.isArEnabled
        setShowDimensions(arEnabled)
        // The icon always returns to the hidden state because a newly created node starts
        // inactive.
        uiControlsView.setDimensionsButtonIcon(showDimensions = false)
        if (arEnabled) {
            // Assumes arModel and its size are non-null whenever isArEnabled is true; otherwise
            // the !! throws here.
            dimensionsNode = createDimensionsNode(modelNode.boxCollider, simple.arModel!!.size!!).also { node ->
                modelNode.g(node)
            }
        }
    }

    private fun attachSceneListener() = arScene.v(this)

    private fun detachSceneListener() = arScene.H(this)

    private fun reportPlacementTime() {
        accumulatePlacementTime()
        placementDurationMillis?.let { millis ->
            val seconds = (millis.toFloat() / 1000).roundToLong().toString()
            analytics.trackVideoDuration(seconds)
        }
    }

    private fun accumulatePlacementTime() {
        // Adds the time since the last placement without moving the start point, so each placement
        // interval must be accumulated only once.
        placementStartMillis?.let { start ->
            placementDurationMillis =
                (placementDurationMillis ?: 0) + (System.currentTimeMillis() - start)
        }
    }

    private fun reportElapsedTime() {
        accumulateDimensionsTime()
        // Rounds up, e.g. 1001 ms gives "2" and 0 ms gives "0".
        val seconds = Math.ceil(elapsedMillis.toDouble() / 1_000).roundToLong().toString()
        analytics.trackViewDuration(seconds)
    }

    private fun accumulateDimensionsTime() {
        elapsedMillis += (dimensionsNode?.getVisibleDurationMillis() ?: 0)
    }

    private fun resetPlacement() {
        // Accumulate before placementStartMillis is cleared, or the time since placement would be
        // lost.
        accumulatePlacementTime()
        accumulateDimensionsTime()
        analytics.trackSkuUnwish(selectedSimple.sku)
        removeAnchor()
        modelPlaced = false
        placementStartMillis = null
        arViewModel.dispatch(ModelTrackingLostAction)
        // Re-register so the next anchor can place the model again.
        arFragment.setAnchorListener(this)
    }

    private fun toggleDimensions() {
        // Does nothing until a dimensions node has been created.
        val node = dimensionsNode ?: return
        val shouldShow = !node.isActiveNow()
        node.setVisibleTracked(shouldShow)
        uiControlsView.setDimensionsButtonIcon(shouldShow)
        if (shouldShow) {
            analytics.trackSkuReview(selectedSimple.sku)
        }
    }

    private fun setShowDimensions(shouldShow: Boolean) {
        uiControlsView.setDimensionsButtonVisible(shouldShow)
        if (shouldShow) {
            analytics.trackSkuSizeSelect(selectedSimple.sku)
        }
    }

    private fun loadRenderableForFirstSimple(simple: SimpleProduct) =
        loadAndSetRenderableForSimple(simple, onSuccess = {
            attachSceneListener()
            arFragment.setAnchorListener(this)
        }, onError = {
            arViewModel.dispatch(ShowBlockingErrorAction)
        })

    private fun loadRenderableForSimpleUpdate(simple: SimpleProduct) {
        uiControlsView.toggleModelLoadProgress(true)
        loadAndSetRenderableForSimple(simple, onSuccess = {
            selectedSimple = simple
            uiControlsView.toggleModelLoadProgress(false)
            refreshSimpleModel(simple)
        }, onError = {
            uiControlsView.showGenericError(getString(R.string.ar_generic_error))
            uiControlsView.toggleModelLoadProgress(false)
        })
    }

    private fun refreshSimpleModel(simple: SimpleProduct) {
        // Count the old dimensions node's visible time before updateModelForSimple replaces it.
        accumulateDimensionsTime()
        updateModelForSimple(simple)
    }

    private fun loadAndSetRenderableForSimple(simple: SimpleProduct, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        val startMs = System.currentTimeMillis()

        val renderableLoadFuture = Z_2
            .w()
            .buildRenderable(this, simple.getFileUrlOrEmpty())

        renderableLoadFuture
            .thenAccept { renderable ->
                val elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startMs)
                analytics.trackSkuSizeGuide(simple.sku)
                analytics.trackSessionDuration(elapsedSeconds.toString())
                modelNode.o0(renderable)
                if (modelNode.isNodeAtOrigin()) {
                    analytics.trackSkuLike(simple.sku)
                }
                onSuccess.invoke()
            }
            .exceptionally { e ->
                Logger.e(e, "Model glb file Download + Model Renderable creation failed for ${simple.sku}")
                onError.invoke(e)
                null
            }
    }

    private fun showModelLoadFailedDialog() {
        // Stop per-frame updates before showing the failure dialog.
        detachSceneListener()
        modelLoading = false
        // The dialog is not shown once the activity is finishing.
        if (!isFinishing) {
            ArModelLoadFailedDialogFragment.show(supportFragmentManager)
        }
    }

    private fun createDimensionsNode(collisionShape: K7.a_2, sizeInfo: ArModelSize): DimensionsVisualizerNode =
        DimensionsVisualizerNode(
            context = this,
            collisionShapeDescription = collisionShape,
            material = whiteUnlitMaterialLoadJob.get(),
            sizeInfo = sizeInfo
        ).apply {
            f0(false)
        }

    private fun createNodeDebugInfo(node: com.google.ar.sceneform.e_2): ArDebugView.MotionUpdateInfo =
        ArDebugView.MotionUpdateInfo(
            cameraPose = currentFrame?.camera?.pose?.translation,
            nodeWorldPosition = node.Q(),
            nodeWorldRotation = node.S()
        )

    private fun createModelNode(): v_2 =
        v_2(transformationSystem, horizontalPlanes).apply {
            A0().p(false)
            (B0() as y_2).apply {
                // Limited to horizontal upward-facing planes, the same type
                // collectHorizontalPlanes keeps.
                y(EnumSet.of(Plane.Type.HORIZONTAL_UPWARD_FACING))
                z(this@ArActivity)
            }
        }

    private fun finishWithError() {
        showToast(getString(R.string.ar_generic_error))
        finish()
    }

    companion object {
        private const val KEY_PRODUCT = "ar_view_product"
        private const val AR_ANIMATION_SCALE_DURATION_MS = 300L
    }
}
