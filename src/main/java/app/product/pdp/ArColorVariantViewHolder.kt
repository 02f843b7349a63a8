/*
 * Shows one AR-capable color variant. bind stores the variant, hides the overlay when an AR
 * preview is available, loads the image and shows the footer when the variant is selected. A tap
 * reports the stored variant's simpleSku to the listener.
 */
package app.product.pdp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageOverlayBinding
import app.model2.ArColorVariant
import app.model2.BaseColorVariant
import com.callaria.android.base.loadImage as loadImageInto

internal class ArColorVariantViewHolder(
    private val binding: ImageOverlayBinding,
    private val rowInterface: ColorVariantSelectionListener
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var variant: BaseColorVariant

    init {
        // The listener is set once per holder and reads the variant field when tapped, so a
        // recycled holder reports the sku of the row it is currently bound to.
        binding.container.setOnClickListener {
            rowInterface.onVariantSelected(variant.simpleSku)
        }
    }

    fun bind(variant: ArColorVariant) {
        this.variant = variant
        binding.overlay.visibility =
            if (variant.isArPreviewAvailable) View.GONE else View.VISIBLE
        loadImage(variant.image)
        setSelected(variant.isSelected)
    }

    /**
     * The adapter also calls this on its own through the payload path, without a full rebind.
     */
    fun setSelected(isSelected: Boolean) {
        binding.footer.visibility =
            if (isSelected) View.VISIBLE else View.GONE
    }

    fun loadImage(newImage: String) {
        binding.image.loadImageInto(newImage)
    }
}
