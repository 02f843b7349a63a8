/*
 * Shows a Country as a clickable item built from an inflated toolbar layout, whose inner
 * toolbarLayout reports clicks to a callback given at bind time.
 */
package de.draveria.android.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import country.Country
import databinding.ToolbarBinding

class BelgiumVersionSelectionItem(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ToolbarBinding

    init {
        isClickable = true
        binding = ToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(country: Country, onShopClick: (Country) -> Unit) {
        with(binding) {
            subtitleView.setText(country.nameResId)
            // The title stays unchanged when there is no second name, so a reused view may keep an
            // earlier country's title.
            country.secondNameResId?.let {
                titleView.setText(it)
            }
            logoImage.setImageResource(country.flagResId)
            toolbarLayout.isSelected = isSelected
            toolbarLayout.setOnClickListener { onShopClick.invoke(country) }
        }
    }
}
