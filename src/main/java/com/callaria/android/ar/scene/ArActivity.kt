/*
 * Runs an augmented-reality preview of one product SKU: it reads the product from the intent,
 * loads its 3D model from a URL into a single reusable model node, and registers for scene updates
 * and anchor callbacks only after that first load succeeds. Each new anchor gets that node under a
 * scale-in animation, and the node is detached again when the anchor stops tracking. Per-frame
 * updates feed horizontal planes to the node, watch anchor and camera tracking, and push tracking
 * errors to ArVariantsViewModel, whose state drives SKU swaps, errors and closing. Placement and
 * dimensions-visible times accumulate in fields and are reported as analytics when the activity is
 * destroyed.
 */
package com.callaria.android.ar.scene

import P7.h_2
import P7.n_2
import P7.v_2
import P7.y_2
import O7.k_2
import analytics.club.ShopScreen
import app.ar.ArViewState
import app.ar.DispatchTrackingErrorAction
import app.ar.ModelAddedAction
import app.ar.ModelTrackingLostAction
import app.ar.ShowBlockingErrorAction
import app.ar.LoadColorVariantsAction
import app.ar.SelectSimpleAction as SkuSelectedAction
import app.zenvalin.CartViewState
import app.binding2.ArSceneBinding
import app.catalog.ArModelSize
import app.catalog.SimpleProduct
import resources.R
import app.toast.showToast
import ar.braronix.ArVariantsViewModel
import ar.braronix.NoOpNodeListener
import mirinex.AddToCartPresenter
import de.draveria.shared.stopObjectAnimator
import de.draveria.shared.setMargins
import com.google.ar.core.Anchor
import com.google.ar.core.Frame
import com.google.ar.core.Plane
import com.google.ar.core.TrackingFailureReason
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.HitTestResult
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.Scene
import com.google.ar.sceneform.collision.Box
import com.google.ar.sceneform.rendering.Material
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.ux.BaseTransformableNode
import com.google.ar.sceneform.ux.TransformationSystem
import com.callaria.android.ar.animateLocalScale
import com.callaria.android.ar.buildFromUrl as buildRenderable
import com.callaria.android.ar.getBoxCollider
import com.callaria.android.ar.getFileUrlOrEmpty
import com.callaria.android.ar.isArModelEnabled
import com.callaria.android.ar.isNodeOutOfBounds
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

/**
 * The activity is its own listener for UI controls, per-frame scene updates, peek touches, anchor
 * creation and the n_2 callbacks, so all of those paths share the mutable fields below.
 */
class ArActivity : ShopBaseActivity(),
    ArUiControlsView.ControlsListener,
    Scene.OnUpdateListener,
    n_2,
    Scene.OnPeekTouchListener,
    DraveriaArFragment.AnchorListener {

    private lateinit var binding: ArSceneBinding
    /**
     * Read from the fragment on every access, so it is only usable after arFragment is assigned in
     * onCreate.
     */
    private val arSceneView: ArSceneView
        get() = arFragment.getSceneView()
    private val arScene: Scene
        get() = arSceneView.scene
    private val currentFrame: Frame?
        get() = arSceneView.arFrame
    /**
     * Evaluated once on first use; a later change to the persisted debug flag does not take effect
     * until the activity is recreated.
     */
    private val debugModeEnabled: Boolean by lazy {
        sharedAppsDataPersistence.debugModeEnabled || configWrapper.isDebugBuild()
    }
    private val isDebugMode: Boolean
        get() = debugModeEnabled
    private val uiControlsView: ArUiControlsView
        get() = binding.uiControls

    private lateinit var arViewModel: ArVariantsViewModel
    private lateinit var cartViewModel: AddToCartPresenter
    private lateinit var arFragment: DraveriaArFragment

    /**
     * Future for the material used to draw dimension lines; createDimensionsNode blocks on it with
     * get().
     */
    private lateinit var whiteUnlitMaterialLoadJob: CompletableFuture<Material>
    /**
     * Null whenever no model is anchored, before the first anchor and after resetPlacement.
     */
    private var anchorNode: AnchorNode? = null
    /**
     * One node reused for every anchor and every SKU; only its renderable and dimensions child are
     * swapped.
     */
    private lateinit var modelNode: v_2
    /**
     * Total placed time across placements, null until the first placement period is accumulated.
     */
    private var placementDurationMillis: Long? = null
    private var dimensionsNode: DimensionsVisualizerNode? = null
    /**
     * Start of the current placement period, or null while nothing is placed.
     */
    private var placementStartMillis: Long? = null
    /**
     * Total time the dimensions overlay was visible, summed from each dimensions node before it is
     * replaced or on destroy.
     */
    private var elapsedMillis: Long = 0
    private val transformationSystem: TransformationSystem by lazy {
        TransformationSystem(resources.displayMetrics, NoOpNodeListener)
    }
    private lateinit var selectedSimple: SimpleProduct
    /**
     * Shared with the model node and refilled with upward-facing horizontal planes on every frame.
     */
    private val horizontalPlanes = h_2()
    private var placementAnimator: ObjectAnimator? = null

    /**
     * These three flags make their analytics events fire at most once per activity instance.
     */
    private var firstPlacement = true
    private var firstAnchorPending = true
    private var firstPlacementFailure = true
    private var modelLoading = false
    private var isTracking = false
    private var trackingReady = false
    private var modelPlaced = false
    /**
     * Starts as STOPPED rather than TRACKING so the first frame cannot trigger a tracking-loss
     * reset.
     */
    private var lastTrackingState: TrackingState? = TrackingState.STOPPED
    /**
     * Stays -1 until onCreate records the session start; it is sent as the start time of tracking
     * errors.
     */
    private var sessionStartMillis: Long = -1

    override fun onInitialize(savedInstanceState: Bundle?) {
        super.onInitialize(savedInstanceState)
        cartViewModel = viewModelBuilder.get(viewModelFactory, this, AddToCartPresenter::class.java).apply {
            observeViewState().observe(this@ArActivity) { state ->
                state?.let { applyCartState(it) }
            }
            loadUrl()
        }
        arViewModel = viewModelBuilder.get(viewModelFactory, this, ArVariantsViewModel::class.java).apply {
            observeViewState().observe(this@ArActivity) { state ->
                state?.let { applyViewState(it) }
            }
            loadUrl()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ArSceneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        arFragment = supportFragmentManager.findFragmentById(R.id.arFragment) as DraveriaArFragment
        uiControlsView.setControlsListener(this)
        binding.arDebugView.visibility = if (isDebugMode) View.VISIBLE else View.GONE

        // A missing extra or a null conversion shows the generic error, finishes, and returns
        // before any scene setup runs.
        selectedSimple = intent.getParcelableExtra<ProductParcel>(KEY_PRODUCT)
            ?.toDomainProduct()
            ?: return finishWithError()

        sessionStartMillis = System.currentTimeMillis()

        setupWindowInsets()
        // The material load starts here so it is normally ready before any dimensions node needs
        // it.
        loadWhiteMaterial()

        analytics.trackFilterChange(
            "AR_" + selectedSimple.product.sku,
            "augmentedReality"
        )
        analytics.trackCartOpen()
        segmentAnalytics.track(ShopScreen.Ar)

        binding.arDebugView.showApiDimension(selectedSimple.arModel?.size)
        arScene.addOnPeekTouchListener(this)
        // The model node must exist before the renderable load, because the success path sets the
        // renderable on it.
        modelNode = createModelNode()
        loadRenderableForFirstSimple(selectedSimple)

        arViewModel.dispatch(LoadColorVariantsAction(selectedSimple))
    }

    override fun onRescanRequested() {
        analytics.trackBackNavigation()
    }

    /**
     * Listener removal comes first so no frame update touches the scene while the times are
     * flushed to analytics.
     */
    override fun onDestroy() {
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

    /**
     * Forwarding touches lets the transformation system drive drag gestures on the model node.
     */
    override fun onPeekTouch(hitTestResult: HitTestResult, motionEvent: MotionEvent) {
        transformationSystem.onTouch(hitTestResult, motionEvent)
    }

    override fun onDimensionsRequested() {
        toggleDimensions()
    }

    /**
     * The scanning overlay is hidden and the new anchor wrapped before the model node is attached
     * to it.
     */
    override fun onAnchorCreated(anchor: Anchor) {
        uiControlsView.setScanningOverlayVisible(shouldShow = false)
        anchorNode = AnchorNode(anchor)
        if (firstAnchorPending) {
            analytics.trackSkuDelete(selectedSimple.sku)
            firstAnchorPending = false
        }
        placeModelOnAnchor()
    }

    override fun onAnchorFailed(): Unit = finishWithError()

    /**
     * In debug mode, shows the camera translation and the node's world position and rotation.
     */
    override fun C(baseTransformableNode: BaseTransformableNode) {
        if (isDebugMode) {
            binding.arDebugView.showMotionUpdate(createNodeDebugInfo(baseTransformableNode))
        }
    }

    override fun E(baseTransformableNode: BaseTransformableNode) {
        if (isDebugMode) {
            binding.arDebugView.showMotionUpdate(createNodeDebugInfo(baseTransformableNode))
        }
    }

    override fun w(baseTransformableNode: BaseTransformableNode) = Unit

    /**
     * Only logged; the current placement is left as it is.
     */
    override fun G(exception: Exception) {
        Logger.e(exception, "Anchor plane change error during translation")
    }

    override fun onColorVariantsAvailable() {
        analytics.trackSkuDetailView(selectedSimple.sku)
    }

    /**
     * Planes are refreshed before tracking checks so the model node sees the current frame's
     * surfaces.
     */
    override fun onUpdate(frameTime: FrameTime) {
        collectHorizontalPlanes()
        monitorAnchorTracking()
        updateTrackingState()
        if (isDebugMode) {
            binding.arDebugView.showSceneUpdate(buildDebugSnapshot())
        }
    }

    private fun collectHorizontalPlanes() {
        // With no session the list is null, and that null is passed on to g unchanged.
        val allPlanes = arSceneView.session?.getAllTrackables(Plane::class.java)
            ?.filter { it.type == Plane.Type.HORIZONTAL_UPWARD_FACING }
        horizontalPlanes.g(allPlanes)
    }

    /**
     * A reset happens only on the frame where a placed model's anchor goes from TRACKING to any
     * other value, including null; for example PAUSED after TRACKING resets, while PAUSED after
     * PAUSED does not.
     */
    private fun monitorAnchorTracking() {
        val currentTrackingState = anchorNode?.anchor?.trackingState
        if (
            modelPlaced &&
            lastTrackingState == TrackingState.TRACKING &&
            currentTrackingState != TrackingState.TRACKING
        ) {
            resetPlacement()
        }
        // After a reset anchorNode is null, so this stores null and no second reset follows until
        // tracking is seen again.
        lastTrackingState = currentTrackingState
    }

    /**
     * Dispatches an error on every frame whose camera reports a failure reason, so the view model
     * may get the same reason many times in a row.
     */
    private fun updateTrackingState() {
        currentFrame?.camera?.let { camera ->
            if (camera.trackingFailureReason != null) {
                arViewModel.dispatch(
                    DispatchTrackingErrorAction(
                        name = camera.trackingFailureReason!!.name,
                        startTime = sessionStartMillis
                    )
                )
            }
        }
        isTracking = currentFrame?.camera?.trackingState == TrackingState.TRACKING

    }

    /**
     * Every field may be null when there is no frame or no anchor yet.
     */
    private fun buildDebugSnapshot(): ArDebugView.SceneUpdateInfo {
        val trackingState = currentFrame?.camera?.trackingState
        val anchorTrackingState = anchorNode?.anchor?.trackingState
        val anchorNodesCount = anchorNode?.children?.size
        return ArDebugView.SceneUpdateInfo(
            cameraPoseTranslation = currentFrame?.camera?.pose?.translation,
            worldPosition = anchorNode?.worldPosition,
            worldRotation = anchorNode?.worldRotation,
            cameraMotionTrackingState = trackingState,
            modelTrackingState = anchorTrackingState,
            modelCount = anchorNodesCount
        )
    }

    private fun loadWhiteMaterial() {
        // k_2.j gets the external cache directory and "ar" before any model is built.
        k_2.j(104857600L, externalCacheDir, "ar")
        // The raw resource is built into a material future with subscribeSilently attached to it.
        whiteUnlitMaterialLoadJob = Material.builder()
            .setSource(this, R.raw.white_unlit_material)
            .build()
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

    /**
     * The bottom margin adds a fixed dimension to the system inset so the controls clear the
     * navigation bar; the insets are returned unconsumed.
     */
    private fun applyWindowInsets(insets: WindowInsets): WindowInsets {
        uiControlsView.setMargins(
            top = insets.systemWindowInsetTop,
            bottom = insets.systemWindowInsetBottom + resources.getDimensionPixelSize(R.dimen.ar_controls_bottom_margin)
        )
        binding.arDebugView.setMargins(bottom = insets.systemWindowInsetBottom)
        return insets
    }

    private fun applyViewState(viewState: ArViewState) {
        uiControlsView.renderTrackingState(viewState)

        // A different SKU from the view model is loaded only while a model is placed; otherwise
        // selectedSimple is left unchanged here.
        viewState.simple?.let { simple ->
            if (selectedSimple.sku != simple.sku && modelPlaced) {
                loadRenderableForSimpleUpdate(simple)
            }
        }

        if (viewState.modelAddedToScene) {
            binding.featurePoints.clear()
        }

        if (viewState.showBlockingErrorMessage) {
            showModelLoadFailedDialog()
        }

        if (viewState.showNoArModelForSimpleMessage) {
            analytics.trackSkuSwipe(selectedSimple.sku)
        }

        // For example, with nothing loading or placed and trackingReady false, showError is true
        // whatever isTracking is, and the banner shows only if the state also carries an error.
        val showError = !modelLoading && !modelPlaced && (!trackingReady || !isTracking)
        val hasTrackingError = viewState.trackingError != null
        uiControlsView.setTrackingErrorVisible(showError && hasTrackingError)

        if (isDebugMode) {
            // Only these two failure reasons raise a toast; any other value is ignored.
            when (viewState.trackingError) {
                TrackingFailureReason.BAD_STATE.name -> showToast("Tracking Error: Bad State")
                TrackingFailureReason.CAMERA_UNAVAILABLE.name -> showToast("Tracking Error: Camera Unavailable")
            }
        }
        if (viewState.closeArPage) {
            this.finish()
        }
    }

    /**
     * The model node is detached from the old anchor node so placeModelOnAnchor can attach it to
     * the next anchor.
     */
    private fun removeAnchor() {
        anchorNode?.anchor?.detach()
        arScene.removeChild(anchorNode)
        anchorNode?.removeChild(modelNode)
        anchorNode = null
    }

    /**
     * Runs from the scale-animation callback, so modelPlaced and the placement clock start only
     * after the animation ends.
     */
    private fun onModelPlaced() {
        if (firstPlacement) {
            analytics.trackSkuHide(selectedSimple.sku)
            firstPlacement = false
        }
        placementStartMillis = System.currentTimeMillis()
        modelPlaced = true
        modelLoading = false

        arViewModel.dispatch(ModelAddedAction)
    }

    /**
     * The node tree is built before the anchor node joins the scene; any exception from these
     * steps is logged and shown as a blocking error instead of crashing.
     */
    private fun placeModelOnAnchor() {
        try {
            anchorNode?.addChild(modelNode)
            arScene.addChild(anchorNode)
            modelNode.select()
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

    /**
     * The old dimensions node is dropped first so a SKU change never leaves two overlays on the
     * model.
     */
    private fun updateModelForSimple(simple: SimpleProduct) {
        dimensionsNode?.let { modelNode.removeChild(it) }
        val arEnabled = simple.isArModelEnabled()
        setShowDimensions(arEnabled)
        uiControlsView.setDimensionsButtonIcon(activated = false)
        if (arEnabled) {
            // Assumes enabled AR implies a non-null model size; a null would throw here, and when
            // called from placeModelOnAnchor that lands in its catch block.
            dimensionsNode = createDimensionsNode(modelNode.getBoxCollider(), simple.arModel!!.size!!).also { node ->
                modelNode.addChild(node)
            }
        }
    }

    private fun attachSceneListener() = arScene.addOnUpdateListener(this)

    private fun detachSceneListener() = arScene.removeOnUpdateListener(this)

    /**
     * Rounds to the nearest second, for example 2600 ms becomes 2.6 and is reported as "3";
     * nothing is reported if no placement was ever timed.
     */
    private fun reportPlacementTime() {
        accumulatePlacementTime()
        placementDurationMillis?.let { millis ->
            val seconds = (millis.toFloat() / 1000).roundToLong().toString()
            analytics.trackVideoDuration(seconds)
        }
    }

    /**
     * Adds the time since the current start but does not clear it; resetPlacement clears
     * placementStartMillis afterwards so the same span is not added twice.
     */
    private fun accumulatePlacementTime() {
        placementStartMillis?.let { start ->
            placementDurationMillis =
                (placementDurationMillis ?: 0) + (System.currentTimeMillis() - start)
        }
    }

    /**
     * Rounds up, for example 1001 ms becomes 1.001 and is reported as "2"; zero is reported as
     * "0".
     */
    private fun reportElapsedTime() {
        accumulateDimensionsTime()
        val seconds = Math.ceil(elapsedMillis.toDouble() / 1_000).roundToLong().toString()
        analytics.trackViewDuration(seconds)
    }

    private fun accumulateDimensionsTime() {
        elapsedMillis += (dimensionsNode?.getVisibleDurationMillis() ?: 0)
    }

    /**
     * Times are accumulated before the anchor is removed, and the anchor listener is re-registered
     * last so a new tap can place the model again.
     */
    private fun resetPlacement() {
        accumulatePlacementTime()
        accumulateDimensionsTime()
        analytics.trackSkuUnwish(selectedSimple.sku)
        removeAnchor()
        modelPlaced = false
        placementStartMillis = null
        arViewModel.dispatch(ModelTrackingLostAction)
        arFragment.setAnchorListener(this)
    }

    private fun toggleDimensions() {
        // Does nothing if the current SKU has no dimensions node.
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

    /**
     * Scene updates and anchor callbacks are registered only after this first load succeeds, so no
     * anchor can be placed without a renderable.
     */
    private fun loadRenderableForFirstSimple(simple: SimpleProduct) =
        loadAndSetRenderableForSimple(simple, onSuccess = {
            attachSceneListener()
            arFragment.setAnchorListener(this)
        }, onError = {
            arViewModel.dispatch(ShowBlockingErrorAction)
        })

    /**
     * selectedSimple changes only on success, so a failed load leaves the previous SKU and model
     * shown.
     */
    private fun loadRenderableForSimpleUpdate(simple: SimpleProduct) {
        uiControlsView.toggleModelLoadProgress(true)
        loadAndSetRenderableForSimple(simple, onSuccess = {
            selectedSimple = simple
            uiControlsView.toggleModelLoadProgress(false)
            refreshSimpleModel(simple)
        }, onError = {
            uiControlsView.showGenericErrorMessage(getString(R.string.ar_generic_error))
            uiControlsView.toggleModelLoadProgress(false)
        })
    }

    private fun refreshSimpleModel(simple: SimpleProduct) {
        accumulateDimensionsTime()
        updateModelForSimple(simple)
    }

    private fun loadAndSetRenderableForSimple(simple: SimpleProduct, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        val startMs = System.currentTimeMillis()

        val renderableLoadFuture = ModelRenderable
            .builder()
            .buildRenderable(this, simple.getFileUrlOrEmpty())

        renderableLoadFuture
            .thenAccept { renderable ->
                val elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startMs)
                analytics.trackSkuSizeGuide(simple.sku)
                analytics.trackSessionDuration(elapsedSeconds.toString())
                modelNode.setRenderable(renderable)
                // The out-of-bounds check uses the new renderable, so it must come after
                // setRenderable.
                if (modelNode.isNodeOutOfBounds()) {
                    analytics.trackSkuLike(simple.sku)
                }
                onSuccess.invoke()
            }
            .exceptionally { e ->
                Logger.e(e, "Model glb file Download + Model Renderable creation failed for ${simple.sku}")
                onError.invoke(e)
                // Returning null completes the chained future normally after the error has been
                // handled.
                null
            }
    }

    /**
     * Scene updates stop so no further tracking checks run behind the dialog; the dialog is
     * skipped when the activity is already finishing.
     */
    private fun showModelLoadFailedDialog() {
        detachSceneListener()
        modelLoading = false
        if (!isFinishing) {
            ArModelLoadFailedDialogFragment.show(supportFragmentManager)
        }
    }

    /**
     * get() blocks until the line material has loaded, and a failed material load throws here.
     */
    private fun createDimensionsNode(collisionShape: Box, sizeInfo: ArModelSize): DimensionsVisualizerNode =
        DimensionsVisualizerNode(
            context = this,
            modelCollisionShape = collisionShape,
            axisLineMaterial = whiteUnlitMaterialLoadJob.get(),
            arModelSize = sizeInfo
        ).apply {
            // Starts disabled, so dimensions stay hidden until toggleDimensions turns them on.
            isEnabled = false
        }

    private fun createNodeDebugInfo(node: Node): ArDebugView.MotionUpdateInfo =
        ArDebugView.MotionUpdateInfo(
            cameraPoseTranslation = currentFrame?.camera?.pose?.translation,
            worldPosition = node.worldPosition,
            worldRotation = node.worldRotation
        )

    private fun createModelNode(): v_2 =
        v_2(transformationSystem, horizontalPlanes).apply {
            // Scaling gestures are turned off, and dragging is limited to upward-facing horizontal
            // planes; this activity is passed to z on the translation controller.
            scaleController.isEnabled = false
            (translationController as y_2).apply {
                setAllowedPlaneTypes(EnumSet.of(Plane.Type.HORIZONTAL_UPWARD_FACING))
                z(this@ArActivity)
            }
        }

    private fun finishWithError() {
        showToast(getString(R.string.ar_generic_error))
        finish()
    }

    companion object {
        /**
         * Intent extra key under which the caller must put the ProductParcel.
         */
        private const val KEY_PRODUCT = "ar_view_product"
        private const val AR_ANIMATION_SCALE_DURATION_MS = 300L
    }
}
