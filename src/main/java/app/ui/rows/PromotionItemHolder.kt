/*
 * Binds a promotion card with a category, a title, an underlined call-to-action, an image and a
 * background color that has a fallback resource. Each bind reports the promotion as viewed and
 * installs a click listener that sends the item's deeplink and title.
 */
package app.ui.rows

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.LinearCardBinding
import app.catalog.LookPromotionSection
import app.nav.ColorRes
import app.nav.DrawableRes
import app.slider.events.LookListener
import com.callaria.android.base.loadImage
import de.draveria.shared.getColorOrFallback

class PromotionItemHolder(
    private val binding: LinearCardBinding,
    private val rowInterface: LookListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bindPromotion(item: LookPromotionSection) {
        binding.subtitle.text = item.category
        binding.footer.text = item.title
        // Underlined call-to-action text
        val builder = SpannableStringBuilder()
        val underlineSpan = UnderlineSpan()
        // The builder is new, so start is 0 and the span covers the whole call-to-action text.
        val start = builder.length
        builder.append(item.ctaText)
        builder.setSpan(underlineSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.title.text = SpannedString(builder)
        binding.icon.loadImage(item.image.path, DrawableRes.placeholder)
        binding.body.setBackgroundColor(itemView.context.getColorOrFallback(item.backgroundColor, ColorRes.fallback))
        // This runs on every bind, so a card that is rebound after scrolling reports another view.
        rowInterface.onPromotionViewed(item.title)
        binding.root.setOnClickListener {
            onPromotionClicked(item, it)
        }
    }

    private fun onPromotionClicked(item: LookPromotionSection, view: View) {
        rowInterface.onPromotionDeeplinkClicked(item.deeplink, item.title)
    }
}
