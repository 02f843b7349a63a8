/*
 * Lists color variants in a RecyclerView using two row types: the badge row for PdpColorVariant
 * and the AR row for ArColorVariant. Each row gets the fixed itemWidth. Taps go to the shared
 * selection listener. The DiffUtil callback matches items by simpleSku. It builds a
 * ColorVariantPayload from only the selection and image fields that changed.
 */
package app.product.pdp

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding2.ImageOverlayBinding
import app.binding2.OverlayBadgeBinding
import app.catalog.Theme
import app.model2.ArColorVariant
import app.model2.BaseColorVariant
import app.model2.PdpColorVariant
import de.draveria.shared.layoutInflater

internal class ColorVariantAdapter(
    private val colorVariantSelectedListener: ColorVariantSelectionListener,
    private val itemWidth: Int
) : ListAdapter<BaseColorVariant, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Stays null until setTheme is called and is read only at bind time. Calling setTheme does not
     * rebind rows that are already shown, so they keep the theme they were bound with.
     */
    private var theme: Theme? = null

    fun setTheme(theme: Theme) {
        this.theme = theme
    }

    /**
     * Gives type 1 to PdpColorVariant and type 2 to ArColorVariant. The when has no else branch,
     * so these two subtypes must cover every BaseColorVariant.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PdpColorVariant -> 1
            is ArColorVariant -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds ArColorVariantViewHolder only for view
        // type 2, and getItemViewType gives type 2 only to ArColorVariant.
        when (holder) {
            is ColorVariantViewHolder -> holder.bind(getItem(position), theme)
            is ArColorVariantViewHolder -> holder.bind(getItem(position) as ArColorVariant)
        }
    }

    /**
     * Any view type other than 2 falls through to the badge layout. Both branches override the
     * inflated width with itemWidth, so every row has the same width.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 2) {
            val binding = ImageOverlayBinding.inflate(parent.layoutInflater(), parent, false)
            binding.root.layoutParams.width = itemWidth
            return ArColorVariantViewHolder(binding, colorVariantSelectedListener)
        }
        val binding = OverlayBadgeBinding.inflate(parent.layoutInflater(), parent, false)
        binding.root.layoutParams.width = itemWidth
        return ColorVariantViewHolder(binding, colorVariantSelectedListener)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNullOrEmpty() || payloads[0] !is HashMap<*, *>) {
            // The base payload overload passes the call on to the full two-argument
            // onBindViewHolder above.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val payload = payloads[0] as ColorVariantPayload
            if (holder is ColorVariantViewHolder) {
                payload.selectionChange?.let(holder::setSelected)
                payload.imageChange?.let(holder::loadImage)
            } else if (holder is ArColorVariantViewHolder) {
                payload.selectionChange?.let(holder::setSelected)
                payload.imageChange?.let(holder::loadImage)
            }
        }
    }

    companion object {

        /**
         * getChangePayload runs only for pairs with the same simpleSku whose equals check fails.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseColorVariant>() {

            override fun areItemsTheSame(
                oldItem: BaseColorVariant,
                newItem: BaseColorVariant
            ): Boolean = oldItem.simpleSku == newItem.simpleSku

            override fun areContentsTheSame(
                oldItem: BaseColorVariant,
                newItem: BaseColorVariant
            ): Boolean = oldItem == newItem

            override fun getChangePayload(
                oldItem: BaseColorVariant,
                newItem: BaseColorVariant
            ): Any {

                // For example, an old item with isSelected false and a new one with isSelected
                // true, both with the same image, give ColorVariantPayload(true, null).
                val selectionChange: Boolean? =
                    if (oldItem.isSelected == newItem.isSelected)
                        null
                    else
                        newItem.isSelected

                val imageChange: String? =
                    if (oldItem.image == newItem.image)
                        null
                    else
                        newItem.image

                return ColorVariantPayload(selectionChange, imageChange)
            }
        }
    }
}
