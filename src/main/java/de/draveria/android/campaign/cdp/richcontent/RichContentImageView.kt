/*
 * Shows an image sized to the screen width and overlays clickable hotspot areas placed by
 * fractional coordinates. bindImage sets the image height from its ratio, loads the image, and
 * then adds one FrameLayout per hotspot. Each hotspot is positioned through a ConstraintSet cloned
 * from the current layout, so children already in the layout keep their constraints. A click on a
 * hotspot is passed to onHotspotClickListener, which is read at the moment of the click.
 */
package de.draveria.android.campaign.cdp.richcontent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.campaign2.AppThemeResources
import app.campaign2.DrawableRes
import app.ui.binding.ImageBinding2
import de.draveria.android.loadImage
import de.draveria.domain.entities.Image
import de.draveria.domain.entities.campaign.richcontent.Hotspot
import de.draveria.shared.screenWidth as getScreenWidth

class RichContentImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var onHotspotClickListener: (Hotspot) -> Unit = {}
    /**
     * The screen width is computed lazily on the first bind that has an image ratio and is then
     * reused.
     */
    private val screenWidth by lazy { context.getScreenWidth() }
    private val binding = ImageBinding2.inflate(LayoutInflater.from(context), this)

    fun bindImage(image: Image, hotspots: List<Hotspot>) {
        // With a screen width of 1080 and a ratio of 1.5, the height is 720. With no ratio, the
        // inflated height is left as it is.
        image.imageRatio()?.let { ratio ->
            binding.mergeImage.layoutParams.height =
                (screenWidth / ratio.toFloat()).toInt()
        }
        binding.mergeImage.loadImage(image.url, DrawableRes.imagePlaceholder)
        // Hotspot views are added on each call and existing ones are not removed, so a second bind
        // on the same view adds a second set.
        hotspots.forEachIndexed { index, hotspot ->
            addHotspotView(index, hotspot)
        }
    }

    private fun addHotspotView(id: Int, hotspot: Hotspot) {
        val hotspotView = FrameLayout(ContextThemeWrapper(context, AppThemeResources.hotspotTheme)).apply {
            // ConstraintSet addresses views by id, so every hotspot needs a unique one.
            this.id = View.generateViewId()
            tag = "hotspot$id"
            // A size of 0 by 0 means match-constraint, so the percent width and height set below
            // decide the actual size.
            layoutParams = ConstraintLayout.LayoutParams(0, 0)
            // The lambda reads the property when clicked, so a listener assigned after binding
            // still takes effect.
            setOnClickListener { onHotspotClickListener(hotspot) }
        }
        addView(hotspotView)
        // Pins the hotspot to all parent edges, then sizes and places it by percent and bias
        ConstraintSet().apply {
            // Cloning first keeps the constraints of existing children, because applyTo rewrites
            // the constraints of every child in the layout.
            clone(this@RichContentImageView)
            connect(hotspotView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(hotspotView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(hotspotView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(hotspotView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constrainPercentWidth(hotspotView.id, hotspot.width)
            constrainPercentHeight(hotspotView.id, hotspot.height)
            // With both edges pinned, a bias b puts the view's start at b times the free space (1
            // - width). That is why the bias is originX / (1 - width); for example, originX 0.3
            // and width 0.4 give 0.5.
            setHorizontalBias(hotspotView.id, calcLeftBias(hotspot))
            setVerticalBias(hotspotView.id, calcTopBias(hotspot))
        }.applyTo(this@RichContentImageView)
    }

    /**
     * Negative or NaN results fall back to 0. For example, height 1.0 with originY 0 gives 0/0 =
     * NaN, which becomes 0.
     */
    private fun calcTopBias(hotspot: Hotspot): Float =
        (hotspot.originY / (1.0f - hotspot.height)).takeIf { it >= 0 && !it.isNaN() }
            ?: 0.0f

    private fun calcLeftBias(hotspot: Hotspot): Float =
        (hotspot.originX / (1.0f - hotspot.width))
            .takeIf { it >= 0 && !it.isNaN() }
            ?: 0.0f
}
