/*
 * Row view for one language option. It inflates its layout into itself and, on bind, fills the
 * title, description and optional flag. Taps on the inner container are routed to the callback.
 */
package de.draveria.android.oneapplication.features.country.variant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import countryselection.LanguageItem
import databinding.LanguageVariantSelectionBinding

class LanguageVariantSelectionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        isClickable = true
    }

    internal val binding: LanguageVariantSelectionBinding =
        LanguageVariantSelectionBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(item: LanguageItem, onLanguageClick: (LanguageItem) -> Unit) {
        binding.run {
            title.text = item.title
            description.text = item.description
            // A null flagResId leaves the image untouched, so any earlier image stays.
            item.flagResId?.let { flagResId ->
                flagImage.setImageResource(flagResId)
            }
            // The listener sits on the inner container, not on this view, even though this view is
            // marked clickable.
            container.setOnClickListener {
                onLanguageClick(item)
            }
        }
    }
}
