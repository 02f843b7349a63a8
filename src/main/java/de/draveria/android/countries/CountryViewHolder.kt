/*
 * Binds one Country to a cell showing its flag and its name in the brand font, with the name
 * height forced to the value the adapter measured. The click listener is set once in init and
 * reads the country field at click time, so it reports whichever country was bound last.
 */
package de.draveria.android.countries

import androidx.recyclerview.widget.RecyclerView
import app.campaign2.FontRes
import country.Country
import app.ui.binding.ImageTextItemBinding
import fonts.FontLoader

class CountryViewHolder(
    private val binding: ImageTextItemBinding,
    private val onCountryClickedAction: (Country) -> Unit,
    private val countryNameHeight: Int
) : RecyclerView.ViewHolder(binding.root) {

    private val brandonFont by lazy { FontLoader.getFont(itemView.context, FontRes.brandon) }
    private lateinit var country: Country

    init {
        binding.container.setOnClickListener { onCountryClickedAction(country) }
    }

    fun bind(country: Country) {
        this.country = country
        binding.run {
            image.setImageResource(country.flagResId)
            titleText.setText(country.nameResId)
            titleText.typeface = brandonFont
            // The shared fixed height keeps one-line and two-line names aligned across the grid.
            titleText.layoutParams.height = countryNameHeight
        }
    }
}
