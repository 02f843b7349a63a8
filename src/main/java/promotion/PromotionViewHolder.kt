/*
 * Binds one promotion to an image row. It loads the promotion image at the requested Glide
 * priority, which defaults to NORMAL. It fills the call-to-action title with the promotion's text
 * and colors. Taps anywhere on the row go to ProductRowInterface.onIdsPromotionClick with the same
 * promotion.
 */
package promotion

import app.binding2.TopCropImageBinding
import app.catalog.IdsPromotion
import app.nav.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.callaria.android.base.loadImage
import de.draveria.shared.getColorOrFallback

class PromotionViewHolder(
    private val binding: TopCropImageBinding,
    private val productRowInterface: ProductRowInterface
) : RecyclerView.ViewHolder(binding.root) {

    fun bindPromotion(idsPromotion: IdsPromotion, imagePriority: Priority = Priority.NORMAL) {
        binding.image.loadImage(idsPromotion.image.path, priority = imagePriority)

        val context = itemView.context

        with(binding.title) {
            text = idsPromotion.ctaText
            // Background and text colors both pass ColorRes.ctaFallback to getColorOrFallback, so
            // they share one fallback color.
            setBackgroundColor(context.getColorOrFallback(idsPromotion.ctaButtonColor, ColorRes.ctaFallback))
            setTextColor(context.getColorOrFallback(idsPromotion.ctaTextColor, ColorRes.ctaFallback))
        }

        binding.root.setOnClickListener {
            productRowInterface.onIdsPromotionClick(idsPromotion)
        }
    }
}
