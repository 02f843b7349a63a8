/*
 * Binds one promoted look into a shoppable image row, filling the texts, an underlined
 * call-to-action, a tinted divider and the product hotspots. bindLook must run first, because the
 * click and stream handlers read the look it stores. subscribeEvents routes four event streams
 * from the shoppable image to the home listener and gathers them in one CompositeDisposable, which
 * clearDisposables empties. The lifecycle callbacks stop auto-scroll on hide and start the hotspot
 * delay once per showing.
 */
package app.ui.rows

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ShoppableProductBinding
import app.catalog.VeldeNor
import app.catalog.SingleLookPromotionSection
import app.nav.AnimIds
import app.nav.ColorRes
import app.nav.DimenRes
import app.product2.ProductFormatter
import app.slider.events.HomeListener
import de.draveria.shared.getColorOrFallback
import de.draveria.shared.setMargins
import io.reactivex.rxjava3.disposables.Disposable
import productlist.ContentWidthCalculator
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.lifecycle.LifecycleListener

class LookItemHolder(
    private val binding: ShoppableProductBinding,
    private val rowInterface: HomeListener,
    private val priceFormatter: ProductFormatter?,
    private val productListRecyclerWidthProvider: ContentWidthCalculator,
) : RecyclerView.ViewHolder(binding.root), LifecycleListener {

    /**
     * Set by bindLook. If a click or stream handler fires before the first bind, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var look: VeldeNor

    private val disposables = CompositeDisposable()

    /**
     * Reset by onHidden so that onShown starts the hotspot delay again only after the row has been
     * hidden.
     */
    private var shown: Boolean = false

    fun bindLook(item: SingleLookPromotionSection) {
        look = item.look
        binding.footerText.text = item.title
        binding.captionText.text = look.name
        // Underlined call-to-action text
        val builder = SpannableStringBuilder()
        val underlineSpan = UnderlineSpan()
        // The builder is new, so start is 0 and the underline covers the whole call-to-action
        // text.
        val start = builder.length
        builder.append(item.ctaText)
        builder.setSpan(underlineSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.headerText.text = SpannedString(builder)
        binding.dividerTop.setBackgroundColor(binding.root.context.getColorOrFallback(look.color, ColorRes.fallback))

        // With a null formatter the image keeps whatever formatter it already had, possibly one
        // from an earlier bind of this recycled row.
        priceFormatter?.let {
            binding.shoppableImage.priceFormatter = it
        }

        if (!look.isLandscape) {
            binding.shoppableImage.setMargins(
                top = binding.root.context.resources.getDimensionPixelSize(DimenRes.sideMargin)
            )
        }
        // The seventh argument is one column's width: the available width divided by the integer
        // column-count resource. For example, 1080 pixels over 2 columns gives 540, and integer
        // division drops any remainder.
        binding.shoppableImage.setup(
            look.moodImage,
            look.isLandscape,
            look.getFilteredProductItems(),
            if (look.isLandscape) DimenRes.moodHeightLandscape else DimenRes.moodHeightPortrait,
            DimenRes.moodSpacing,
            false,
            productListRecyclerWidthProvider.availableWidth / binding.shoppableImage.resources.getInteger(
                AnimIds.columnCount
            ),
            look.productTheme
        )
        // A tap first reports the deeplink with the look's tracking name, then calls
        // onMoreClicked.
        binding.headerText.setOnClickListener {
            onVeldeNorClicked(item, it)
            rowInterface.onMoreClicked()
        }
    }

    private fun onVeldeNorClicked(item: SingleLookPromotionSection, view: View) {
        rowInterface.onDeeplinkClicked(item.deeplink, look.trackingName)
    }

    fun clearDisposables() {
        disposables.clear()
    }

    private fun Disposable.addDisposable() {
        disposables.add(this)
    }

    /**
     * Each call adds four subscriptions. Call clearDisposables before subscribing again, otherwise
     * every event reaches the listener twice.
     */
    fun subscribeEvents() {
        binding.shoppableImage.getProductClicks().subscribe {
            rowInterface.onProductClicked(it, look.trackingName)
        }.addDisposable()
        binding.shoppableImage.getHideRequests().subscribe {
            rowInterface.onLookClicked(look.trackingName)
        }.addDisposable()
        binding.shoppableImage.getBasketClicks().subscribe {
            rowInterface.onLookViewed(look.trackingName)
        }.addDisposable()
        binding.shoppableImage.getProductIdClicks().subscribe {
            rowInterface.onProductSkuClicked(it, look.trackingName)
        }.addDisposable()
    }

    override fun onHidden() {
        binding.shoppableImage.stopAutoScroll()
        shown = false
    }

    override fun onRecycled() = Unit

    // Starts the hotspot delay only once until the row is hidden again
    override fun onShown() {
        if (!shown) {
            binding.shoppableImage.startHotspotDelay()
            shown = true
        }
    }
}
