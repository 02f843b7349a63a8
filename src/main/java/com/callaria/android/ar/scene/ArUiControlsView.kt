/*
 * A ConstraintLayout overlay for an AR scene that inflates its own layout, turns button taps into
 * calls on a host-supplied ControlsListener, and redraws itself from ArViewState and CartViewState
 * snapshots. The host registers the listener with setControlsListener and pushes state through
 * renderTrackingState and renderAddToCartState. Both render methods test each flag on its own, so
 * one call can run several branches in the order written. Two lazily inflated AnimatorSets are
 * shared by their start and stop helpers. The add-to-cart button's enabled flag is shared by the
 * click handler, the render path and the success fade chain.
 */
package com.callaria.android.ar.scene

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ar.ArViewState
import app.zenvalin.CartViewState
import app.product.pdp.ColorVariantAdapter
import app.product.pdp.ColorVariantSelectionListener
import app.product.pdp.SpacingItemDecoration
import com.callaria.android.ar.createBlurredShadow
import com.callaria.android.base.ErrorCardHandler
import com.callaria.android.base.portraitScreenWidth as getPortraitScreenWidth
import app.binding2.DetailSectionBinding
import de.draveria.shared.applyAlpha
import de.draveria.shared.cancelViewAnimation
import de.draveria.shared.fadeIn
import de.draveria.shared.fadeOut
import de.draveria.shared.getFloatResource
import de.draveria.shared.layoutInflater
import de.draveria.shared.stopAnimatorSet
import app.nav.AnimatorRes
import app.nav.ColorRes
import app.nav.DimenRes
import app.nav.DrawableRes
import app.nav.StyleIds

/**
 * Passes itself to ColorVariantAdapter as the selection listener, so variant taps come back
 * through onVariantSelected.
 */
class ArUiControlsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ErrorCardHandler, ColorVariantSelectionListener {

    /**
     * Five of these callbacks come from taps on this view; onColorVariantsAvailable comes from
     * renderTrackingState and onSkuSelected from the variant adapter.
     */
    interface ControlsListener {
        fun onDimensionsRequested()
        fun onColorVariantsAvailable()
        fun onRescanRequested()
        fun onCloseRequested()
        fun onAddToCartRequested()
        fun onSkuSelected(simpleSku: String)
    }

    /**
     * Null until setControlsListener runs; every call site uses a safe call, so callbacks fired
     * before registration are dropped without error.
     */
    private var controlsListener: ControlsListener? = null

    /**
     * First used from init through setupColorVariantList. The item width is the portrait screen
     * width times the scale, truncated by toInt; for example 1080 × 0.3 gives 324.
     */
    private val colorVariantAdapter by lazy {
        val scale = resources.getFloatResource(DimenRes.colorVariantScale)
        val width = (context.getPortraitScreenWidth() * scale).toInt()
        ColorVariantAdapter(this, width)
    }

    /**
     * Inflated once and reused. startModelLoadAnimation sets the target on every start, and the
     * cast throws if the resource's root is not a set.
     */
    private val modelLoadProgressAnimation by lazy {
        AnimatorInflater.loadAnimator(
            context,
            AnimatorRes.modelLoadProgress
        ) as AnimatorSet
    }

    /**
     * Reused for every add-to-cart tap; each start re-targets it at the add-to-cart button.
     */
    private val addToCartInProgressAnimation by lazy {
        AnimatorInflater.loadAnimator(
            context,
            AnimatorRes.addToCartInProgress
        ) as AnimatorSet
    }

    /**
     * Initializers run in declaration order, so binding must stay above the init block that reads
     * it; attachToParent is true, so the inflated views become children of this layout.
     */
    private val binding: DetailSectionBinding =
        DetailSectionBinding.inflate(layoutInflater(), this, true)

    /**
     * The scanning overlay is asked to show at construction, but setScanningOverlayVisible returns
     * early if the layout already has it visible, so no fade runs in that case.
     */
    init {
        val drawable =
            BitmapFactory.decodeResource(resources, DrawableRes.scanningOverlay)
        binding.headerIconView.setImageBitmap(drawable.createBlurredShadow())
        setScanningOverlayVisible(true)
        setupColorVariantList()
        bindClickListeners()
    }

    override fun onRetry() {
        // no op
    }

    /**
     * Called by colorVariantAdapter when the user picks a variant.
     */
    override fun onVariantSelected(simpleSku: String) {
        controlsListener?.onSkuSelected(simpleSku)
    }

    fun setControlsListener(callBack: ControlsListener) {
        controlsListener = callBack
    }

    fun setDimensionsButtonVisible(shouldShow: Boolean) {
        binding.footerRow.imageFourTwo.isVisible = shouldShow
    }

    fun setDimensionsButtonIcon(activated: Boolean) {
        val iconResId = if (activated) DrawableRes.dimensionsIconActive else DrawableRes.dimensionsIcon
        binding.footerRow.imageFourTwo.setImageResource(iconResId)
    }

    /**
     * The early return keeps repeated renders from restarting a fade that is already in the
     * requested state.
     */
    fun setScanningOverlayVisible(shouldShow: Boolean) {
        if (binding.actionRow.root.isVisible == shouldShow) {
            return
        }

        if (shouldShow) {
            binding.actionRow.root.fadeIn(500)
        } else {
            binding.actionRow.root.fadeOut(500)
        }
    }

    fun setTrackingErrorVisible(shouldShow: Boolean) {
        binding.headerTitleView.isVisible = shouldShow
    }

    /**
     * Public form of the same show/hide-and-animate steps as setModelLoadProgressVisible.
     */
    fun toggleModelLoadProgress(show: Boolean) {
        binding.headerRow.root.isVisible = show
        if (show) {
            startModelLoadAnimation()
        } else {
            stopModelLoadAnimation()
        }
    }

    private fun setModelLoadProgressVisible(shouldShow: Boolean) {
        binding.headerRow.root.isVisible = shouldShow
        if (shouldShow) {
            startModelLoadAnimation()
        } else {
            stopModelLoadAnimation()
        }
    }

    /**
     * Disabling on in-progress blocks repeat taps. An error re-enables the button right away;
     * after a success it is re-enabled only when the confirmation icon finishes fading out.
     */
    fun renderAddToCartState(viewState: CartViewState) {
        if (viewState.addToCartInProgress) {
            binding.footerRow.imageFourThree.isEnabled = false
        }

        if (viewState.addToCartSucceeded) {
            stopAddToCartAnimation()
            showAddToCartSuccessState()
        }

        viewState.error?.let {
            stopAddToCartAnimation()
            binding.footerRow.imageFourThree.isEnabled = true
            showAddToCartFailureState(getErrorMessage(it))
        }
    }

    /**
     * modelAddedToScene switches from scanning to placed-model mode, while modelTrackingLost
     * resets everything back to scanning mode.
     */
    fun renderTrackingState(viewState: ArViewState) {
        if (viewState.modelAddedToScene) {
            setScanningOverlayVisible(false)
            setModelLoadProgressVisible(false)
            binding.footerRow.root.fadeIn(500)
            showModelAddedSuccessMessage()
        }

        if (viewState.modelTrackingLost) {
            setScanningOverlayVisible(true)
            setModelLoadProgressVisible(false)
            binding.footerRow.root.isVisible = false
            binding.itemList.isVisible = false
            setColorVariantToggleIcon(false)
            binding.firstListContainer.isVisible = false
            // Cancelling each container's ViewPropertyAnimator after hiding it stops a running
            // fade from carrying on once tracking is lost.
            binding.firstListContainer.animate().cancel()
            binding.secondListContainer.isVisible = false
            binding.secondListContainer.animate().cancel()
            binding.headerSubtitleView.isVisible = false
            binding.headerSubtitleView.animate().cancel()
            setDimensionsButtonIcon(false)
        }

        if (viewState.showColorDeviationLongMessage) {
            // Both deviation hints appear only after a 12000 startDelay, and tapping either one
            // fades it out again.
            binding.firstListContainer.fadeIn(startDelay = 12000)
        }

        if (viewState.showColorDeviationShortMessage) {
            binding.secondListContainer.fadeIn(startDelay = 12000)
        }

        if (viewState.showBlockingErrorMessage) {
            setModelLoadProgressVisible(false)
        }

        // The toggle shows only for two or more variants, so a list of 0 or 1 hides it.
        // onColorVariantsAvailable fires only on the change from hidden to visible, so repeated
        // renders with several variants notify once, while the list is resubmitted every time.
        if (viewState.colorVariants.size > 1) {
            colorVariantAdapter.submitList(viewState.colorVariants)
            binding.footerRow.imageFourOne.run {
                if (!isVisible) {
                    isVisible = true
                    controlsListener?.onColorVariantsAvailable()
                }
            }
        } else {
            binding.footerRow.imageFourOne.isVisible = false
        }

        // Known reason codes map to localized strings, and an unknown code clears the text by
        // setting null. A null trackingError leaves the text as it is. Visibility is set
        // separately through setTrackingErrorVisible.
        viewState.trackingError?.let {
            binding.headerTitleView.text = when (it) {
                "INSUFFICIENT_LIGHT" -> context.getString(StyleIds.insufficientLightError)
                "EXCESSIVE_MOTION" -> context.getString(StyleIds.excessiveMotionError)
                "INSUFFICIENT_FEATURES" -> context.getString(StyleIds.insufficientFeaturesError)
                else -> null
            }
        }

        if (viewState.showNoArModelForSimpleMessage) {
            val errorMessage = context.getString(StyleIds.genericError)
            showGenericErrorMessage(errorMessage)
        }
    }

    /**
     * Stops both animator sets, which also resets the add-to-cart alpha, then cancels the running
     * animation on each listed view; it does not change any view's visibility.
     */
    fun hideAllOverlays() {
        stopAddToCartAnimation()
        stopModelLoadAnimation()
        fadeInViews(
            binding.actionRow.icon,
            binding.firstListContainer,
            binding.secondListContainer,
            binding.footerRow.root,
            binding.actionRow.text,
            binding.footerTitleView,
            binding.footerRow.imageFourFour,
            binding.headerSubtitleView,
            binding.footerTextView
        )
    }

    /**
     * The text is set before the fade starts; the message then fades out 3000 after the fade-in
     * ends.
     */
    fun showGenericErrorMessage(text: String) {
        binding.footerTextView.text = text
        binding.footerTextView.run {
            fadeIn(endAction = {
                fadeOut(startDelay = 3000)
            })
        }
    }

    private fun setupColorVariantList() {
        // Horizontal and not reversed, so variants scroll left to right in list order.
        binding.itemList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.itemList.adapter = colorVariantAdapter
        val spacing = resources.getDimensionPixelSize(DimenRes.colorVariantSpacing)
        binding.itemList.addItemDecoration(SpacingItemDecoration(spacing))
    }

    private fun bindClickListeners() {
        binding.headerIconView.setOnClickListener {
            controlsListener?.onCloseRequested()
        }

        binding.firstListContainer.setOnClickListener {
            binding.firstListContainer.fadeOut()
        }

        binding.secondListContainer.setOnClickListener {
            binding.secondListContainer.fadeOut()
        }

        // The in-progress animation starts before the listener is called, so it runs even with no
        // listener registered; the button stays enabled until a render reports
        // addToCartInProgress.
        binding.footerRow.imageFourThree.setOnClickListener {
            startAddToCartAnimation()
            controlsListener?.onAddToCartRequested()
        }

        binding.footerRow.imageFourTwo.setOnClickListener {
            controlsListener?.onDimensionsRequested()
        }

        // Besides flipping the list's visibility, this tap also calls onRescanRequested. The icon
        // follows the new visibility, so opening the list shows the selected icon.
        binding.footerRow.imageFourOne.setOnClickListener {
            controlsListener?.onRescanRequested()
            val isColorVariantListVisible = binding.itemList.isVisible
            binding.itemList.isVisible = !isColorVariantListVisible
            setColorVariantToggleIcon(!isColorVariantListVisible)
        }
    }

    private fun startAddToCartAnimation() {
        addToCartInProgressAnimation.setTarget(binding.footerRow.imageFourThree)
        addToCartInProgressAnimation.start()
    }

    private fun startModelLoadAnimation() {
        modelLoadProgressAnimation.setTarget(binding.headerRow.wordmark)
        modelLoadProgressAnimation.start()
    }

    /**
     * Stopping the set can leave the button at a mid-animation alpha, so it is restored to fully
     * opaque.
     */
    private fun stopAddToCartAnimation() {
        addToCartInProgressAnimation.stopAnimatorSet()
        binding.footerRow.imageFourThree.applyAlpha(1.0f, true)
    }

    private fun stopModelLoadAnimation() {
        modelLoadProgressAnimation.stopAnimatorSet()
    }

    /**
     * Success styling: footerTitleView stays up for 2000 after fading in, and the add-to-cart
     * button is re-enabled only at the end of imageFourFour's fade-out.
     */
    private fun showAddToCartSuccessState() {
        binding.footerTitleView.also {
            val background = it.context.getColor(ColorRes.successBackground)
            val textColor = it.context.getColor(ColorRes.successText)
            it.setBackgroundColor(background)
            it.setTextColor(textColor)
            it.text = it.context.getString(StyleIds.addToCartSuccess)
            it.fadeIn(endAction = {
                it.fadeOut(startDelay = 2000)
            })
        }

        binding.footerRow.imageFourFour.also {
            it.fadeIn(endAction = {
                it.fadeOut(endAction = {
                    binding.footerRow.imageFourThree.isEnabled = true
                }, startDelay = 2000)
            })
        }
    }

    /**
     * Same fade timing as the success banner but with error colors; the caller has already
     * re-enabled the button.
     */
    private fun showAddToCartFailureState(errorMessage: String) {
        binding.footerTitleView.also {
            val background = it.context.getColor(ColorRes.errorBackground)
            val textColor = it.context.getColor(ColorRes.errorText)
            it.setBackgroundColor(background)
            it.setTextColor(textColor)
            it.text = errorMessage
            it.fadeIn(endAction = {
                it.fadeOut(startDelay = 2000)
            })
        }
    }

    private fun setColorVariantToggleIcon(isSelected: Boolean) {
        val iconResId = if (isSelected) {
            DrawableRes.colorVariantIconSelected
        } else DrawableRes.colorVariantIconDefault
        binding.footerRow.imageFourOne.setImageResource(iconResId)
    }

    /**
     * Despite the name, this only passes each view to cancelViewAnimation and starts no fade.
     */
    private fun fadeInViews(vararg views: View) {
        views.forEach {
            it.cancelViewAnimation()
        }
    }

    /**
     * Present a success message when a new model was added to the AR scene.
     */
    private fun showModelAddedSuccessMessage() {
        // The fade-in starts after 3000, and the fade-out waits 6000 after the fade-in ends.
        binding.headerSubtitleView.run {
            fadeIn(endAction = {
                fadeOut(startDelay = 6000)
            }, startDelay = 3000)
        }
    }

    companion object
}
