/*
 * Holds one title row and writes a brand header letter into its title text when it is bound.
 */
package app.ui.brands

import androidx.recyclerview.widget.RecyclerView
import app.binding2.TitleRowBinding

class BrandHeaderViewHolder(private val binding: TitleRowBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindLetter(brandHeaderLetter: String) {
        binding.titleText.text = brandHeaderLetter
    }
}
