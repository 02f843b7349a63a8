/*
 * A ConstraintLayout that shows a mood image inside a horizontal scroller, places a pin for each
 * product with a hotspot, and shows a footer with details for the tapped pin. setup sizes and
 * loads the image, positions the pins and styles the footer. The load callback snapshots the
 * layout into initialConstraintSet; later footer placements start from that snapshot. One Rx timer
 * on the main thread periodically shows the pins and fades the footer. An ObjectAnimator scrolls
 * the image once. Taps are published through hot subjects, so subscribers only receive events
 * emitted after they subscribe. priceFormatter must be assigned before any pin is tapped.
 */
package com.callaria.android.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import app.catalog.Image
import app.catalog.Product2 as Product
import app.catalog.Theme
import com.callaria.android.R
import com.callaria.android.base.createProductImageConstraints
import com.callaria.android.base.loadImage
import com.callaria.android.domain.entity.TextBadge
import app.binding2.ProductDetailBinding3 as ProductDetailBinding
import de.draveria.shared.getColorOrFallback
import de.draveria.shared.screenWidth as getScreenWidth
import de.draveria.shared.hide
import de.draveria.shared.fadeOut
import de.draveria.shared.layoutInflater
import de.draveria.shared.setDebouncedClickListener
import de.draveria.shared.show
import de.draveria.shared.fadeIn
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.product2.ProductFormatter
import promotion.ThemeColorizer

class NewShoppableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val productClicks = PublishSubject.create<Product>()
    private val productIdClicks = PublishSubject.create<String>()
    private val basketClicks = PublishSubject.create<Unit>()
    private val hideRequests = PublishSubject.create<Unit>()

    internal val binding = ProductDetailBinding.inflate(layoutInflater(), this)

    private val pins = mutableListOf<ImageView>()
    private val initialConstraintSet = ConstraintSet()
    private val products = mutableListOf<Product>()
    private var selectedPin: ImageView? = null
    private var imageScale = 1.0f
    /**
     * Computed once, on first access, from the screen width, imageScale and the margin at that
     * moment; later margin changes are ignored. For example, a 1080 px screen, a scale of 0.9 and
     * a 16 px margin give 972 − 16 = 956.
     */
    private val shoppableImageWidth: Int by lazy {
        (context.getScreenWidth() * imageScale).toInt() - shoppableImageMargin
    }
    private var shoppableImageMargin: Int =
        resources.getDimensionPixelSize(R.dimen.margin_s)
    private var hideTimer: Disposable? = null
    /**
     * The end value is fixed on first access from the image's width at that time. For example, a
     * 1500 px image with a 1000 px visible width scrolls from 0 to 500. The first access can also
     * come from stopAutoScroll or pauseAutoScroll.
     */
    private val autoScrollAnimation: ObjectAnimator by lazy {
        ObjectAnimator.ofInt(
            binding.scroll,
            "scrollX",
            0,
            binding.image.width - shoppableImageWidth
        ).apply {
            duration = resources.getInteger(R.integer.shoppable_image_animation_duration).toLong()
        }
    }

    private var moodImage: Image? = null
    private var currentProducts: List<Product>? = null

    /**
     * In seconds, because scheduleHide passes it to a timer in TimeUnit.SECONDS;
     * startAnimationDelay below is in milliseconds, as Animator.startDelay expects.
     */
    private val hideDelay = 5L
    private val firstHideDelay = 3L
    private val startAnimationDelay = 500L

    /**
     * Despite its name, this works as a two-signal latch for toggleAutoScroll. The first signal
     * sets it, and the next one starts the scroll and clears it.
     */
    private var autoScrollStarted = false
    lateinit var priceFormatter: ProductFormatter

    init {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.ShoppableImageView, 0, 0)
            // The scale falls back to 1.0 when the attribute is absent; it only affects
            // shoppableImageWidth.
            imageScale = array.getFloat(R.styleable.ShoppableImageView_shoppable_scale, 1.0f)
            array.recycle()
        }
        binding.image.setOnClickListener(::onImageClicked)
        binding.scroll.overScrollMode = View.OVER_SCROLL_NEVER
        binding.scroll.isHorizontalScrollBarEnabled = false
        // The touch listener sees every event on the scroller, not only taps.
        binding.scroll.setOnTouchListener(::onImageTouched)
    }

    /**
     * Removes old pins and displays new products if [products] is different from previously displayed ones.
     */
    private fun updateProductPins(products: List<Product>) {
        // List equality is used, so an equal list keeps the existing pins instead of rebuilding
        // them.
        if (this.products == products) return

        clearProducts()
        this.products.addAll(products)

        this.products.forEach { addPin(it) }
    }

    /**
     * Sets mood page data to the view.
     *
     * Products that has hotspots are displayed.
     * If [isLandscape] is true, the image width is derived from [imageHeightDimenRes] and the image's aspect ratio.
     */
    fun setup(
        moodImage: Image,
        isLandscape: Boolean,
        products: List<Product>,
        imageHeightDimenRes: Int,
        imageMarginRes: Int,
        startAnimationImmediately: Boolean = true,
        productWidth: Int,
        productTheme: Theme?
    ) {
        // Repeated calls with an equal image and equal products are ignored entirely, including
        // new dimensions, width or theme.
        if (moodImage == this.moodImage && products == currentProducts) return

        this.shoppableImageMargin = resources.getDimension(imageMarginRes).toInt()

        this.moodImage = moodImage
        this.currentProducts = products
        // Passing false never clears a pending latch; it only avoids setting one.
        this.autoScrollStarted = startAnimationImmediately || autoScrollStarted

        val hotspotProductsList = products.filter { it.hotspot != null }
        if (isLandscape) {
            // aspectRatio is treated as height over width. For example, a 600 px height and a
            // ratio of 1.5 give a 400 px wide image that the scroller can pan.
            val scaledImageWidth = (resources.getDimension(imageHeightDimenRes) / moodImage.aspectRatio).toInt()
            binding.image.layoutParams.width = scaledImageWidth
            binding.image.scaleType = ImageView.ScaleType.FIT_XY
            binding.image.setBackgroundResource(R.drawable.background)

            binding.image.loadImage(moodImage.path, R.drawable.background, onResourceReady = {
                post {
                    toggleAutoScroll(hideDelay)
                }
                binding.group.visibility = if (hotspotProductsList.isNotEmpty()) {
                    View.VISIBLE
                } else View.GONE

                initialConstraintSet.clone(this)
            })
        } else {
            // For example, 956 px × 1.25 gives a 1195 px height. The outer layout's own
            // layoutParams must already exist here.
            val imageHeight = (shoppableImageWidth * moodImage.aspectRatio).toInt()
            layoutParams.height = imageHeight
            binding.image.layoutParams.height = imageHeight
            binding.image.layoutParams.width = shoppableImageWidth
            binding.image.scaleType = ImageView.ScaleType.FIT_XY
            binding.image.setBackgroundResource(R.drawable.background)

            binding.image.loadImage(moodImage.path, R.drawable.background, onResourceReady = {
                binding.group.visibility = if (hotspotProductsList.isNotEmpty()) {
                    View.VISIBLE
                } else View.GONE

                initialConstraintSet.clone(this)
                hidePins()
                scheduleHide(firstHideDelay, true)
            })
        }

        setupProductFrame(productWidth, hotspotProductsList, productTheme)

        // This replaces the previous listener on each effective setup call. Clicks within 500 ms
        // of each other are debounced.
        binding.badge.setDebouncedClickListener(500) {
            refreshPinShownState()
            pauseAutoScroll()
            basketClicks.onNext(Unit)
        }

        updateProductPins(hotspotProductsList)
    }

    private fun setupProductFrame(
        productFrameWidth: Int,
        products: List<Product>,
        productTheme: Theme?
    ) {
        val footer = binding.footer
        val layoutParams = footer.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = productFrameWidth
        footer.layoutParams = layoutParams
        products.firstOrNull()?.apply {
            // The thumbnail constraints come from the first hotspot product's image, so the
            // frame's size is set before any pin is chosen.
            binding.thumbnail.createProductImageConstraints(footer, displayImage).applyTo(footer)
        }
        ThemeColorizer.applyTheme(
            productTheme,
            binding.separator,
            footer,
        )
    }

    fun getProductClicks(): Observable<Product> {
        return productClicks
    }

    fun getProductIdClicks(): Observable<String> {
        return productIdClicks
    }

    fun getBasketClicks(): Observable<Unit> {
        return basketClicks
    }

    fun getHideRequests(): Observable<Unit> {
        return hideRequests
    }

    private fun showProductDetails(product: Product) {
        val footer = binding.footer
        // This is rebound on every selection, so the footer emits the product currently shown.
        footer.setDebouncedClickListener {
            productClicks.onNext(product)
        }

        binding.label.isVisible = product.hotspot?.isAlternative ?: false

        val imageView = binding.thumbnail
        val imageConstraints =
            imageView.createProductImageConstraints(footer, product.displayImage)
        imageView.loadImage(product.displayImage.path)
        imageConstraints.applyTo(footer)

        binding.subtitle.text = product.name

        binding.title.isVisible = product.brand != null
        binding.title.text = product.brand?.name

        val textBadge = product.firstSimple?.textBadge
        // INVISIBLE rather than GONE keeps the badge's space in the layout when a product has no
        // badge.
        binding.price.visibility = if (textBadge == null) View.INVISIBLE else View.VISIBLE
        textBadge?.let(::setupProductBadge)

        // cheapestSimple must be non-null for any product whose pin can be tapped, or the !!
        // throws.
        binding.detail.text = priceFormatter.formatPrice(
            sku = product.cheapestSimple!!.sku,
            sellingPrice = product.cheapestSimple!!.finalPrice,
            originalPrice = product.cheapestSimple!!.originalPriceIfDiscounted,
            isPriceFrom = product.isPriceFrom
        )

        footer.fadeIn()
    }

    private fun setupProductBadge(textBadge: TextBadge) {
        val lineWidth: Int = context.resources.getDimensionPixelSize(R.dimen.plp_badge_border_width)
        val colorText: Int = context.getColorOrFallback(textBadge.color, R.color.onBackground)
        val backgroundColor: Int = context.getColorOrFallback(textBadge.background, R.color.background)
        (binding.price.background as? GradientDrawable)?.setColor(backgroundColor)
        (binding.price.background as? GradientDrawable)?.setStroke(lineWidth, colorText)
        binding.price.setTextColor(colorText)
        binding.price.text = textBadge.text
    }

    private fun startAutoScroll(delay: Long) {
        // The animation only runs from an unscrolled, visible layout, and it never restarts while
        // it is already running.
        if (!autoScrollAnimation.isStarted && scrollX == 0 && visibility == View.VISIBLE) {
            autoScrollAnimation.interpolator = LinearInterpolator()
            autoScrollAnimation.startDelay = startAnimationDelay
            autoScrollAnimation.start()

            // Clearing the listeners first keeps exactly one end listener. On Android, cancel()
            // also calls onAnimationEnd, so stopAutoScroll runs this handler too.
            autoScrollAnimation.removeAllListeners()
            autoScrollAnimation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    hidePins()
                    scheduleHide(delay, true)
                    this@NewShoppableImageView.autoScrollStarted = true
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    }

    /**
     * If the latch is set, the scroll starts and the latch resets. Otherwise the latch is set, so
     * a later call, such as startHotspotDelay or another image load, starts the scroll.
     */
    private fun toggleAutoScroll(firstHideDelay: Long) {
        if (autoScrollStarted) {
            startAutoScroll(firstHideDelay)
            autoScrollStarted = false
        } else {
            autoScrollStarted = true
        }
    }

    fun stopAutoScroll() {
        if (autoScrollAnimation.isStarted) {
            autoScrollAnimation.cancel()
        }
    }

    private fun pauseAutoScroll() {
        if (!autoScrollAnimation.isPaused) {
            autoScrollAnimation.pause()
        }
    }

    /**
     * Cancels the pending timer and, if [hide] is true, schedules a new one
     * that calls [showPins] and [showProductFrame] after [delay] seconds.
     */
    private fun scheduleHide(delay: Long = hideDelay, hide: Boolean = true) {
        hideTimer?.dispose()
        if (!hide) return

        hideTimer = Observable.timer(delay, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                hideTimer = null
                showPins()
                // showProductFrame reschedules this timer whenever the footer isn't GONE, so the
                // 5-second cycle keeps repeating until a tap cancels it.
                showProductFrame()
            }
    }

    private fun refreshPinShownState() {
        // Any visible pin counts as shown. Then pins are hidden and the timer cancelled;
        // otherwise pins are shown, the frame is hidden and the timer restarted.
        val tappedPins = pins.filter { it.visibility == View.VISIBLE }
        if (tappedPins.isNotEmpty()) {
            hidePins()
            scheduleHide(hideDelay, false)
        } else {
            showPins()
            showProductFrame()
        }
    }

    /**
     * Adds desired product pin to the view.
     */
    private fun addPin(product: Product) {
        val pos = product.hotspot
        pos?.apply {
            val posX = x
            val posY = y

            val pin = ImageView(context)
            val pinSize = pin.resources.getDimensionPixelSize(R.dimen.pin_size)
            val padding = pin.resources.getDimensionPixelSize(R.dimen.pin_padding)
            // The padding is applied inside the view on each side. For example, a 24 px pin with 8
            // px padding gives a 32 px view with a 16 px icon area.
            val finalPinSize = pinSize + padding
            pin.layoutParams = ConstraintLayout.LayoutParams(finalPinSize, finalPinSize)
            pin.setImageResource(R.drawable.ic_product_pin)
            pin.setPadding(padding, padding, padding, padding)
            pin.id = View.generateViewId()

            pin.setDebouncedClickListener {
                selectProductPin(product, pin, posX, posY)
                scheduleHide(hideDelay, false)
                pauseAutoScroll()
            }

            // Pins start invisible; the first timer or a refreshPinShownState call shows them.
            pin.visibility = View.INVISIBLE

            binding.infoPanel.addView(pin)

            val set = ConstraintSet()
            set.clone(binding.infoPanel)
            set.connect(pin.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(pin.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.connect(pin.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(pin.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            // With both sides connected to the parent, the bias places the pin along the free
            // space. Hotspot x and y are used directly as biases, so 0.5 centers the pin.
            set.setHorizontalBias(pin.id, posX)
            set.setVerticalBias(pin.id, posY)

            set.applyTo(binding.infoPanel)
            pins.add(pin)
        }
    }

    private fun onProductFrameClicked(view: View) {
        // Intentionally empty: consumes clicks on the product frame.
    }

    private fun onImageClicked(view: View) {
        onImageTapped()
    }

    private fun onImageTouched(view: View, event: MotionEvent): Boolean {
        clearSelectedPin()
        showProductFrame()
        pauseAutoScroll()
        // Returning false leaves the event to the scroller, so dragging still scrolls the image.
        return false
    }

    private fun onImageTapped() {
        showProductFrame()
        clearSelectedPin()
        refreshPinShownState()
        // Each image tap publishes a hide request, whatever the pin state.
        hideRequests.onNext(Unit)
        pauseAutoScroll()
    }

    private fun selectProductPin(product: Product, pin: ImageView, posX: Float, posY: Float) {
        // Tapping the selected pin again does nothing: it doesn't re-emit the SKU or move the
        // footer.
        if (selectedPin == pin) return

        showProductFrame()
        clearSelectedPin()

        selectedPin = pin
        productIdClicks.onNext(product.sku)
        val frameSet = ConstraintSet()

        // Starting from the snapshot taken when the image loaded drops the previous footer
        // placement.
        frameSet.clone(initialConstraintSet)
        val bounds = IntArray(2)
        pin.getLocationOnScreen(bounds)
        val selectedPinX = bounds[0]

        frameSet.connect(binding.footer.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        frameSet.connect(binding.footer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        // The pin's on-screen x, which includes the current scroll, is divided by the visible
        // width. For example, a pin at 480 px in a 960 px view gives a bias of 0.5.
        frameSet.setHorizontalBias(binding.footer.id, selectedPinX.toFraction(shoppableImageWidth))

        frameSet.connect(binding.footer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        frameSet.connect(binding.footer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        frameSet.setVerticalBias(binding.footer.id, adjustPosY(posY))

        // This applies to the outer layout, because the footer is its child and not a child of
        // infoPanel.
        frameSet.applyTo(this)

        showProductDetails(product)
    }

    private fun clearSelectedPin() {
        selectedPin = null
    }

    /**
     * Removes all the pins from the view.
     */
    fun clearProducts() {
        // This calls showProductFrame, so clearing products can also start a new timer while the
        // footer isn't GONE.
        showProductFrame()
        clearSelectedPin()
        pins.forEach {
            binding.infoPanel.removeView(it)
        }
        // Clearing the products as well means the next updateProductPins call rebuilds the pins
        // even for an equal list.
        products.clear()
        pins.clear()
    }

    private fun showPins() {
        pins.forEach {
            it.show()
        }
    }

    private fun showProductFrame() {
        val footer = binding.footer
        // A GONE footer is left as it is, with no fade and no timer.
        if (footer.visibility == View.GONE) return

        footer.setOnClickListener(::onProductFrameClicked)

        // Fades the footer out and starts a new 5-second timer.
        footer.fadeOut()
        scheduleHide(hideDelay, true)
    }

    private fun hidePins() {
        pins.forEach {
            it.hide()
        }
    }

    private fun Int.toFraction(maxValue: Int): Float {
        return this.toFloat() / maxValue
    }

    private fun adjustPosY(posY: Float): Float {
        // Hotspots near the top or bottom edge are pulled inward so the footer fits. For example,
        // 0.95 becomes 0.8075, 0.05 becomes 0.0425, and 0.5 is unchanged.
        return if (posY < 0.1f || posY > 0.9f) posY * 0.85f else posY
    }

    fun startHotspotDelay() {
        // This is the second signal for the auto-scroll latch, used with the shorter first delay.
        toggleAutoScroll(firstHideDelay)
    }
}
