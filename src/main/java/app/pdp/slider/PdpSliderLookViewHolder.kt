/*
 * Binds one bordered look item in a product page slider. Image, name and underlined call-to-action
 * are handled as in the simple look holder, and a divider is tinted with the item's color. Clicks
 * pass the look and this holder's slider type to the optional listener.
 */
package app.pdp.slider

import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageTextsBinding2
import app.nav.ColorRes
import app.slider.events.PdpSliderListener
import com.bumptech.glide.Priority
import com.callaria.android.base.loadImage
import de.draveria.shared.getColorOrFallback
import product.slider.SliderItem
import promotion.PdpSliderType

class PdpSliderLookViewHolder(
    binding: ImageTextsBinding2,
    private val homepageRowInterface: PdpSliderListener?,
    private val pdpSliderType: PdpSliderType
) : RecyclerView.ViewHolder(binding.root) {

    val rootView: View = binding.root
    private val binding: ImageTextsBinding2

    init {
        this.binding = binding
    }

    private fun onLookClicked(look: SliderItem.BorderedLookSliderItem, view: View) {
        homepageRowInterface?.onProductLooksItemSelected(look, pdpSliderType)
    }

    fun bindLook(look: SliderItem.BorderedLookSliderItem, imagePriority: Priority) {
        binding.image.loadImage(url = look.image.path, priority = imagePriority)
        binding.title.visibility =
            if (look.name.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.subtitle.visibility =
            if (look.ctaText.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.title.text = look.name
        // A null ctaText leaves the subtitle text null instead of building an empty underlined
        // span.
        binding.subtitle.text = look.ctaText
            ?.let {
                buildSpannedString {
                    inSpans(UnderlineSpan()) {
                        append(look.ctaText)
                    }
                }
            }

        // Resolves the look's color through getColorOrFallback, with ColorRes.N as the fallback,
        // and paints the divider with it on each bind.
        val rootColor = rootView.context.getColorOrFallback(look.color, ColorRes.N)
        binding.divider.setBackgroundColor(rootColor)
        // Replacing the listener on each bind keeps clicks tied to the look currently bound.
        binding.root.setOnClickListener(View.OnClickListener {
            onLookClicked(look, it)
        });
    }
}
