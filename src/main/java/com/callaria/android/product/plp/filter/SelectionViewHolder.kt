/*
 * Binds one selectable row that shows a name with its count. A selected row gets a semibold font
 * and a visible image; an unselected row gets a regular font and no image.
 */
package com.callaria.android.product.plp.filter

import android.graphics.Typeface
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageTextBinding2
import app.nav.R

class SelectionViewHolder(val binding: ImageTextBinding2) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each font is loaded once per holder on first use and reused across rebinds. getFont is
     * nullable-typed.
     */
    private val regularFont: Typeface? by lazy {
        ResourcesCompat.getFont(binding.root.context, R.font.averta_std_regular)
    }

    private val selectedFont: Typeface? by lazy {
        ResourcesCompat.getFont(binding.root.context, R.font.averta_semibold)
    }

    fun bind(filterName: String, filterCount: String, selected: Boolean) {
        // For example, "Red" and "12" are shown as "Red (12)".
        binding.textView.text = "$filterName ($filterCount)"
        binding.textView.setTypeface(if (selected) selectedFont else regularFont)
        binding.imageView.visibility = if (selected) View.VISIBLE else View.GONE
    }

}
