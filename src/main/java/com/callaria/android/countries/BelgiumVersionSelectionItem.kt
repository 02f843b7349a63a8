/*
 * A clickable row that shows a flag image with two text lines and reports a fixed Country to a
 * callback when tapped. The layout is inflated into this view once, at construction. bindCountry
 * fills in the row and returns the same instance, so callers can create and bind a row in one
 * expression.
 */
package com.callaria.android.countries

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ImageTextGuidelineBinding
import com.callaria.android.domain.countries.Country

class BelgiumVersionSelectionItem(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ImageTextGuidelineBinding =
        ImageTextGuidelineBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        isClickable = true
    }

    fun bindCountry(
        @StringRes countryTitle: Int,
        @StringRes countrySubtitle: Int,
        @DrawableRes flagResId: Int,
        country: Country,
        onClick: (Country) -> Unit
    ): BelgiumVersionSelectionItem {
        with(binding) {
            subtitleText.text = context.getString(countryTitle)
            titleText.text = context.getString(countrySubtitle)
            rightImage.setImageResource(flagResId)
            // Copies this view's own selected flag onto the inner container; nothing shown here
            // sets it, so it stays at the View default of false.
            container.isSelected = isSelected
            // The listener sits on the inner container, not on this view, so taps are only
            // reported through the container.
            container.setOnClickListener { notifyClick(onClick, country, it) }
        }

        return this
    }

    private fun notifyClick(onClick: (Country) -> Unit, country: Country, view: View) {
        onClick(country)
    }
}
