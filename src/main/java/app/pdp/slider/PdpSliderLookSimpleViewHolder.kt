/*
 * Binds one look item in a product page slider row. It loads the image at the caller's Glide
 * priority and shows the name and an underlined call-to-action text, hiding either one when it is
 * null or blank. Clicks report the look and this holder's slider type to the optional listener.
 */
package app.pdp.slider

import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageTwoTextBinding
import app.slider.events.PdpSliderListener
import com.bumptech.glide.Priority
import com.callaria.android.base.loadImage
import product.slider.SliderItem
import promotion.PdpSliderType

class PdpSliderLookSimpleViewHolder(
    binding: ImageTwoTextBinding,
    private val homepageRowInterface: PdpSliderListener?,
    private val pdpSliderType: PdpSliderType
) : RecyclerView.ViewHolder(binding.root) {

    private val rootView: View = binding.root
    private val binding: ImageTwoTextBinding

    init {
        this.binding = binding
    }

    private fun onLookClicked(look: SliderItem.LookSliderItem, view: View) {
        homepageRowInterface?.onProductLooksItemSelected(look, pdpSliderType)
    }

    fun bindLook(look: SliderItem.LookSliderItem, imagePriority: Priority) {
        binding.image.loadImage(url = look.image.path, priority = imagePriority)
        // Visibility is set again on every bind, so a recycled holder never keeps the previous
        // item's shown or hidden state.
        binding.title.visibility =
            if (look.name.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.subtitle.visibility =
            if (look.ctaText.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.title.text = look.name
        binding.subtitle.text = buildSpannedString {
            inSpans(UnderlineSpan()) {
                append(look.ctaText)
            }
        }
        // The listener is replaced on each bind, so a click always reports the look currently
        // bound. With a null listener, a click does nothing.
        binding.root.setOnClickListener(View.OnClickListener {
            onLookClicked(look, it)
        });
    }
}
