/*
 * Shows a standard color variant. bind stores the variant, loads its image, shows the divider only
 * when the variant is selected and applies the optional theme to the overlay. Taps report the
 * stored variant's simpleSku, read at click time, to the selection listener.
 */
package app.product.pdp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.catalog.Theme
import app.model2.BaseColorVariant
import app.binding2.OverlayBadgeBinding
import com.callaria.android.base.loadImage as loadImageInto
import promotion.ThemeColorizer

internal class ColorVariantViewHolder(
    private val binding: OverlayBadgeBinding,
    private val rowInterface: ColorVariantSelectionListener
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var variant: BaseColorVariant

    init {
        binding.container.setOnClickListener {
            rowInterface.onVariantSelected(variant.simpleSku)
        }
    }

    fun bind(variant: BaseColorVariant, theme: Theme?) {
        this.variant = variant
        loadImage(variant.image)
        setSelected(variant.isSelected)
        // The theme may be null when the adapter's setTheme has not been called yet.
        // ThemeColorizer receives that null unchanged.
        ThemeColorizer.applyTheme(theme, binding.overlay)
    }

    fun setSelected(isSelected: Boolean) {
        binding.divider.visibility =
            if (isSelected) View.VISIBLE else View.GONE
    }

    fun loadImage(newImage: String) {
        binding.icon.loadImageInto(newImage)
    }
}
